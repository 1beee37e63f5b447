package jp.eldavel.v2.cmn.config;

import java.util.ArrayList;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.cmn.GsResourceBundle;

/**
 * <br>[機  能] 利用可能なプラグインの設定
 * <br>[解  説] 設定 GSPlugins (カンマ区切りのプラグインID) から作成する
 * <br>[備  考]
 */
public class PluginConfig {

    /** プラグインID一覧 */
    private List<String> pluginIdList__ = new ArrayList<String>();

    /**
     * コンストラクタ
     */
    public PluginConfig() {
        for (String id : NullDefault.getString(GsResourceBundle.getString("GSPlugins"), "")
                .split(",")) {
            if (id.trim().length() > 0) {
                pluginIdList__.add(id.trim());
            }
        }
    }

    /**
     * @return プラグインID一覧
     */
    public List<String> getPluginIdList() {
        return pluginIdList__;
    }
}
