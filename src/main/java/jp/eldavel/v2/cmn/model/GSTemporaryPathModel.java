package jp.eldavel.v2.cmn.model;

import java.io.File;

import jp.co.sjts.util.NullDefault;
import jp.eldavel.v2.cmn.GsResourceBundle;

/**
 * <br>[機  能] 一時ディレクトリのパス
 * <br>[解  説] (GSTempDir)/(ドメイン)/(プラグインID)/(ユーザSID)/(画面ID)/(サブディレクトリ...)/
 * <br>[備  考]
 */
public class GSTemporaryPathModel {

    /** パス */
    private String tempPath__ = null;

    /**
     * <br>[機  能] 一時ディレクトリのパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param screenId 画面ID
     * @return 一時ディレクトリのパス
     */
    public static GSTemporaryPathModel getInstance(RequestModel reqMdl, String pluginId,
            String screenId) {
        return getInstance(reqMdl, pluginId, screenId, new String[0]);
    }

    /**
     * <br>[機  能] 一時ディレクトリのパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param screenId 画面ID
     * @param subDirs サブディレクトリ
     * @return 一時ディレクトリのパス
     */
    public static GSTemporaryPathModel getInstance(RequestModel reqMdl, String pluginId,
            String screenId, String[] subDirs) {
        StringBuilder path = new StringBuilder(
                NullDefault.getString(GsResourceBundle.getString("GSTempDir"), "data/temp"));
        int usrSid = reqMdl.getSmodel() == null ? -1 : reqMdl.getSmodel().getUsrsid();
        for (Object dir : new Object[] {reqMdl.getDomain(), pluginId, usrSid, screenId}) {
            path.append(File.separator).append(dir);
        }
        for (String dir : subDirs) {
            path.append(File.separator).append(dir);
        }
        GSTemporaryPathModel model = new GSTemporaryPathModel();
        model.tempPath__ = path.append(File.separator).toString();
        return model;
    }

    /**
     * @return 一時ディレクトリのパス(末尾に区切り文字)
     */
    public String getTempPath() {
        return tempPath__;
    }
}
