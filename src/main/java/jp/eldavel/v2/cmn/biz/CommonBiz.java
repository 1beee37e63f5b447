package jp.eldavel.v2.cmn.biz;

import java.sql.Connection;
import java.sql.SQLException;

import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.base.CmnLogDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.struts.msg.GsMessage;

import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] プラグイン共通のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class CommonBiz {

    /**
     * <br>[機  能] 共通のオペレーションログを出力する
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング(プログラムIDにアクションクラス名を使用)
     * @param reqMdl リクエスト情報
     * @param gsMsg メッセージ
     * @param con コネクション
     * @param opCode 操作
     * @param level ログレベル
     * @param value 内容
     * @throws SQLException SQL実行時例外
     */
    public void outPutCommonLog(ActionMapping map, RequestModel reqMdl, GsMessage gsMsg,
            Connection con, String opCode, String level, String value) throws SQLException {
        new CmnLogDao(con).insert(reqMdl, "common", map.getType(), opCode, level, value);
    }

    /**
     * <br>[機  能] メイン画面で利用するプラグイン設定を取得する
     * <br>[解  説] この製品ではプラグイン設定をそのまま使用する
     * <br>[備  考]
     * @param pconfig プラグイン設定
     * @param con コネクション
     * @return プラグイン設定
     */
    public PluginConfig getPluginConfigForMain(PluginConfig pconfig, Connection con) {
        return pconfig;
    }

    /**
     * <br>[機  能] プラグインが利用可能かを判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param pluginId プラグインID
     * @param pconfig プラグイン設定
     * @return true:利用可能
     */
    public boolean isCanUsePlugin(String pluginId, PluginConfig pconfig) {
        return pconfig != null && pconfig.getPluginIdList().contains(pluginId);
    }
}
