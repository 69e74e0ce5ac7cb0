// Stand-in for the host client's ComponentTemplate: a skin's template for a component.
package com.qnext.skin;

public class ComponentTemplate {
}
