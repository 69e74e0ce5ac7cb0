/*
 * Placeholder panel shown while the IZonePanel's root has no entries. It holds a single
 * skin-styled label with the localized no-content text, padded by the content help inset. It also
 * installs a FileDropTarget, so files dropped on the empty state are added to that IZonePanel's
 * root, after which IZonePanel swaps this panel out.
 */
package qnext.external.services.file.izone;

import com.qnext.skin.ComponentTemplate;
import com.qnext.skin.FrameLabel;
import com.qnext.skin.FramePanel;
import com.qnext.skin.InstanceLabel;
import com.qnext.skin.InstancePanel;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

import qnext.client.implement.PeerConfiguration;
import qnext.services.api.ConfigurationAPI;

final class NoContentPanel extends InstancePanel {

    /**
     * Private constructor that lets the public one look up the skin template and pass it to the
     * superclass through this(...).
     */
    private NoContentPanel(SkinFrame frame, ComponentTemplate template, FramePanel framePanel, Insets insets) {
        super(frame, template, framePanel, insets);
    }

    public NoContentPanel(ConfigurationAPI config, SkinFrame frame, IZonePanel panel) {
        // The frame insets are zero; the padding comes from the EmptyBorder set below.
        this(frame, config.skin.getSkin().findTemplate("Default.Static"), new FramePanel(), new Insets(0, 0, 0, 0));
        Skin skin = config.skin.getSkin();
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(PeerConfiguration.CONTENT_HELP_INSET.top, PeerConfiguration.CONTENT_HELP_INSET.left, PeerConfiguration.CONTENT_HELP_INSET.bottom, PeerConfiguration.CONTENT_HELP_INSET.right));

        InstanceLabel labNoSelectedContent = config.skin.getSkin().utility.createTemplateLabel();
        labNoSelectedContent.setText(skin.findStringTableEntry("IDS_FTP_LABEL_IZONE_NOCONTENT"));

        FrameLabel fmeNoSelectedContent = (FrameLabel) labNoSelectedContent.getFrameComponent();
        fmeNoSelectedContent.setJustification(2);
        fmeNoSelectedContent.getBounds().setAdjustZeroHeight(true);

        // The label is added to this panel before its frame is realized against this panel and
        // given the skin's template.
        add(labNoSelectedContent);
        fmeNoSelectedContent.realizeParent(this, labNoSelectedContent);
        fmeNoSelectedContent.realizeComponent(config.skin.getSkin(), labNoSelectedContent, labNoSelectedContent.getComponentTemplate());
        // The drop target is bound to the owning IZonePanel, so drops on the placeholder add to
        // that panel's root.
        setDropTarget(new FileDropTarget(panel));
    }
}
