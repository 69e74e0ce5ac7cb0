// Stand-in for the host client's ConfigurationAPI: the host's configuration and its skin.
package qnext.services.api;

import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;

public class ConfigurationAPI extends BaseAPI {

    public final SkinAPI skin = new SkinAPI();

    public static class SkinAPI {

        private final Skin skin = new Skin();
        private final SkinFrame frame = new SkinFrame();

        public Skin getSkin() {
            return skin;
        }

        public SkinFrame getSkinFrame(int index) {
            return frame;
        }
    }
}
