package jp.eldavel.v3.mbh.sml040;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.date.UDate;
import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.GsResourceBundle;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.dao.MlCountMtController;
import jp.eldavel.v2.cmn.dao.base.CmnUsrmInfDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v2.sml.dao.SmlMailAtesakiDao;
import jp.eldavel.v2.sml.dao.SmlMailBinDao;
import jp.eldavel.v2.sml.dao.SmlMailDao;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;
import jp.eldavel.v3.mbh.MbhCommonBiz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <br>[機  能] モバイル ショートメール 新規作成画面のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhSml040Biz {

    /** Logging インスタンス */
    private static Log log__ = LogFactory.getLog(MbhSml040Biz.class);
    /** プラグインID */
    private static final String PLUGIN_ID = "smail";
    /** 一時ディレクトリの画面ID */
    private static final String DIRID = "mbhsml040";
    /** 選択されたユーザのパラメータ名の接頭辞 */
    private static final String USR_PREFIX = "sml040Usr_";

    /** リクエスト情報 */
    private RequestModel reqMdl__ = null;

    /**
     * コンストラクタ
     * @param reqMdl リクエスト情報
     */
    public MbhSml040Biz(RequestModel reqMdl) {
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機  能] 一時ディレクトリのパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @return パス
     * @throws IOException 入出力例外
     */
    public String getSml040TempDir(RequestModel reqMdl) throws IOException {
        return new MbhCommonBiz().getTempDir(reqMdl, PLUGIN_ID, DIRID);
    }

    /**
     * <br>[機  能] 一時ディレクトリを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @throws IOException 入出力例外
     * @throws IOToolsException ファイル操作例外
     */
    public void deleteSml040TempDir(RequestModel reqMdl) throws IOException, IOToolsException {
        new MbhCommonBiz().deleteTempDir(reqMdl, PLUGIN_ID, DIRID);
    }

    /**
     * <br>[機  能] 宛先(To)にユーザを追加する
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl パラメータモデル
     * @param usr ユーザSID または sml040Usr_(ユーザSID)
     */
    public void setSendAddress(MbhSml040ParamModel paramMdl, String usr) {
        paramMdl.setSml040userSid(__addUser(paramMdl.getSml040userSid(), usr));
    }

    /**
     * <br>[機  能] 宛先(Cc)にユーザを追加する
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl パラメータモデル
     * @param usr ユーザSID または sml040Usr_(ユーザSID)
     */
    public void setCcSendAddress(MbhSml040ParamModel paramMdl, String usr) {
        paramMdl.setSml040userSidCc(__addUser(paramMdl.getSml040userSidCc(), usr));
    }

    /**
     * <br>[機  能] 宛先(Bcc)にユーザを追加する
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl パラメータモデル
     * @param usr ユーザSID または sml040Usr_(ユーザSID)
     */
    public void setBccSendAddress(MbhSml040ParamModel paramMdl, String usr) {
        paramMdl.setSml040userSidBcc(__addUser(paramMdl.getSml040userSidBcc(), usr));
    }

    /**
     * <br>[機  能] ユーザSIDの一覧にユーザを追加する
     * <br>[解  説] 追加済みのユーザは追加しない
     * <br>[備  考]
     * @param users ユーザSID
     * @param usr ユーザSID または sml040Usr_(ユーザSID)
     * @return ユーザSID
     */
    private static String[] __addUser(String[] users, String usr) {
        String sid = usr.startsWith(USR_PREFIX) ? usr.substring(USR_PREFIX.length()) : usr;
        List<String> list = new ArrayList<String>();
        if (users != null) {
            list.addAll(Arrays.asList(users));
        }
        if (!list.contains(sid)) {
            list.add(sid);
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * <br>[機  能] 初期表示情報(本文の最大文字数、宛先の氏名)を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param paramMdl パラメータモデル
     * @param con コネクション
     * @param usrSid ログインユーザSID
     * @param domain ドメイン
     * @throws SQLException SQL実行時例外
     */
    public void setInitData(RequestModel reqMdl, MbhSml040ParamModel paramMdl, Connection con,
            int usrSid, String domain) throws SQLException {
        paramMdl.setSml040MailBodyLimit(
                getMailBodyLimit(GroupSession.getContext().getAppRootPath()));
        CmnUsrmInfDao usrDao = new CmnUsrmInfDao(con);
        paramMdl.setSml040AtesakiList(__getUsrLabelList(usrDao, paramMdl.getSml040userSid()));
        paramMdl.setSml040CcList(__getUsrLabelList(usrDao, paramMdl.getSml040userSidCc()));
        paramMdl.setSml040BccList(__getUsrLabelList(usrDao, paramMdl.getSml040userSidBcc()));
    }

    /**
     * <br>[機  能] ユーザの氏名一覧を取得する
     * <br>[解  説] 存在しないユーザは除く
     * <br>[備  考]
     * @param usrDao ユーザ情報DAO
     * @param users ユーザSID
     * @return 氏名一覧
     * @throws SQLException SQL実行時例外
     */
    private static List<UsrLabelValueBean> __getUsrLabelList(CmnUsrmInfDao usrDao,
            String[] users) throws SQLException {
        List<UsrLabelValueBean> ret = new ArrayList<UsrLabelValueBean>();
        if (users == null) {
            return ret;
        }
        for (String sid : users) {
            CmnUsrmInfModel usrMdl = usrDao.select(NullDefault.getInt(sid, -1));
            if (usrMdl != null) {
                ret.add(new UsrLabelValueBean(
                        usrMdl.getUsiSei() + " " + usrMdl.getUsiMei(), sid));
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] 本文の最大文字数を設定ファイル(設定 SmlConfFile)から取得する
     * <br>[解  説] 設定ファイルはアプリケーションルートからの相対パス、キー SmlMailBodyLimit
     * <br>[備  考]
     * @param appRoot アプリケーションルートパス
     * @return 最大文字数 -100:ファイルを開けない -101:読み込めない
     */
    public int getMailBodyLimit(String appRoot) {
        InputStream in = null;
        try {
            in = Files.newInputStream(
                    Paths.get(appRoot, GsResourceBundle.getString("SmlConfFile")));
        } catch (IOException e) {
            log__.error("設定ファイルを開けません", e);
            return -100;
        }
        Properties conf = new Properties();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            conf.load(reader);
        } catch (IOException e) {
            log__.error("設定ファイルを読み込めません", e);
            return -101;
        }
        return NullDefault.getInt(conf.getProperty("SmlMailBodyLimit"), -101);
    }

    /**
     * <br>[機  能] 一時ディレクトリのファイル一覧を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl パラメータモデル
     * @param tempDir 一時ディレクトリ
     * @param con コネクション
     * @throws IOException 入出力例外
     */
    public void setTempFiles(MbhSml040ParamModel paramMdl, String tempDir, Connection con)
    throws IOException {
        paramMdl.setSml040FileLabelList(new CommonBiz().getTempFileLabelList(tempDir));
    }

    /**
     * <br>[機  能] 下書きを登録する
     * <br>[解  説] メール、宛先、一時ディレクトリの添付ファイルを登録し、一時ディレクトリを削除する
     * <br>[備  考]
     * @param paramMdl パラメータモデル
     * @param reqMdl リクエスト情報
     * @param con コネクション
     * @param cntCon 採番コントローラ
     * @param appRootPath アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     * @throws IOToolsException ファイル操作例外
     */
    public void insertSitagakiData(MbhSml040ParamModel paramMdl, RequestModel reqMdl,
            Connection con, MlCountMtController cntCon, String appRootPath, String tempDir)
    throws SQLException, IOException, IOToolsException {
        int usrSid = reqMdl.getSmodel().getUsrsid();
        long smlSid = cntCon.getSaibanNumber(con, PLUGIN_ID, "mail", usrSid);
        new SmlMailDao(con).insert(smlSid, usrSid, paramMdl.getSml040Title(),
                paramMdl.getSml040Body(), SmlMailDao.KBN_SITAGAKI);

        //宛先 0:To 1:Cc 2:Bcc
        String[][] atesaki = {paramMdl.getSml040userSid(), paramMdl.getSml040userSidCc(),
                paramMdl.getSml040userSidBcc()};
        SmlMailAtesakiDao atesakiDao = new SmlMailAtesakiDao(con);
        for (int kbn = 0; kbn < atesaki.length; kbn++) {
            for (int i = 0; atesaki[kbn] != null && i < atesaki[kbn].length; i++) {
                atesakiDao.insert(smlSid, Integer.parseInt(atesaki[kbn][i]), kbn);
            }
        }

        SmlMailBinDao binDao = new SmlMailBinDao(con);
        for (String binSid : new CommonBiz().insertBinInfo(
                con, tempDir, appRootPath, cntCon, usrSid, new UDate())) {
            binDao.insert(smlSid, Long.parseLong(binSid));
        }
        deleteSml040TempDir(reqMdl);
    }
}
