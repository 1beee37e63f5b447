package jp.eldavel.v2.cmn.biz;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.date.UDate;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.GsResourceBundle;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.MlCountMtController;
import jp.eldavel.v2.cmn.dao.base.CmnBelongmDao;
import jp.eldavel.v2.cmn.dao.base.CmnBinfDao;
import jp.eldavel.v2.cmn.dao.base.CmnLogDao;
import jp.eldavel.v2.cmn.dao.base.CmnUsrmInfDao;
import jp.eldavel.v2.cmn.exception.TempFileException;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.LabelValueBean;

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

    /**
     * <br>[機  能] ファイルサイズを表示用の文字列(B, KB, MB)にする
     * <br>[解  説]
     * <br>[備  考]
     * @param size バイト数
     * @return 表示用の文字列
     */
    public static String formatByteSizeString(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1f KB", size / 1024.0);
        }
        return String.format("%.1f MB", size / (1024.0 * 1024.0));
    }

    /**
     * <br>[機  能] ファイル保存ディレクトリ(GSFileDir)のファイルを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param binMdl バイナリ情報
     * @return ファイル
     */
    public static Path getBinFile(CmnBinfModel binMdl) {
        return Paths.get(NullDefault.getString(GsResourceBundle.getString("GSFileDir"),
                "data/file"), binMdl.getBinFilePath());
    }

    /**
     * <br>[機  能] 一時ディレクトリのファイル一覧を取得する
     * <br>[解  説] label:ファイル名 value:保存名 保存名の順
     * <br>[備  考]
     * @param tempDir 一時ディレクトリ
     * @return ファイル一覧
     * @throws IOException 入出力例外
     */
    public List<LabelValueBean> getTempFileLabelList(String tempDir) throws IOException {
        List<LabelValueBean> ret = new ArrayList<LabelValueBean>();
        if (!Files.isDirectory(Paths.get(tempDir))) {
            return ret;
        }
        try (Stream<Path> files = Files.list(Paths.get(tempDir))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(GSTemporaryPathUtil.NAME_EXT)) {
                    ret.add(new LabelValueBean(
                            new String(Files.readAllBytes(file), StandardCharsets.UTF_8),
                            name.substring(0, name.length()
                                    - GSTemporaryPathUtil.NAME_EXT.length())));
                }
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] 保存済みのファイルを一時ディレクトリへコピーする
     * <br>[解  説] 保存名は (日付)(ファイル番号3桁)
     * <br>[備  考]
     * @param dateStr 日付文字列
     * @param binMdl バイナリ情報
     * @param appRoot アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @param fileNum ファイル番号
     * @return 保存名
     * @throws IOException 入出力例外
     * @throws TempFileException 保存済みのファイルが存在しない
     */
    public String saveTempFile(String dateStr, CmnBinfModel binMdl, String appRoot,
            String tempDir, int fileNum) throws IOException, TempFileException {
        Path file = getBinFile(binMdl);
        if (!Files.exists(file)) {
            throw new TempFileException(file.toString());
        }
        String saveName = dateStr + String.format("%03d", fileNum);
        try (InputStream in = Files.newInputStream(file)) {
            GSTemporaryPathUtil.getInstance().saveFile(tempDir, saveName, in,
                    binMdl.getBinFileName());
        }
        return saveName;
    }

    /**
     * <br>[機  能] バイナリ情報を取得する
     * <br>[解  説] 存在しないSIDは除く
     * <br>[備  考]
     * @param con コネクション
     * @param binSids バイナリSID
     * @param domain ドメイン
     * @return バイナリ情報
     * @throws SQLException SQL実行時例外
     */
    public List<CmnBinfModel> getBinInfo(Connection con, String[] binSids, String domain)
    throws SQLException {
        List<CmnBinfModel> ret = new ArrayList<CmnBinfModel>();
        for (String binSid : binSids) {
            CmnBinfModel binMdl = getBinInfo(con, Long.valueOf(binSid), domain);
            if (binMdl != null) {
                ret.add(binMdl);
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] バイナリ情報を取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param binSid バイナリSID
     * @param domain ドメイン
     * @return バイナリ情報 該当なしはnull
     * @throws SQLException SQL実行時例外
     */
    public CmnBinfModel getBinInfo(Connection con, Long binSid, String domain)
    throws SQLException {
        return new CmnBinfDao(con).select(binSid);
    }

    /**
     * <br>[機  能] 一時ディレクトリのファイルを保存し、バイナリ情報を登録する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param tempDir 一時ディレクトリ
     * @param appRootPath アプリケーションルートパス
     * @param cntCon 採番コントローラ
     * @param userSid 登録ユーザSID
     * @param now 登録日時
     * @return 登録したバイナリSID
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     */
    public List<String> insertBinInfo(Connection con, String tempDir, String appRootPath,
            MlCountMtController cntCon, int userSid, UDate now) throws SQLException, IOException {
        List<String> binSids = new ArrayList<String>();
        CmnBinfDao binDao = new CmnBinfDao(con);
        for (LabelValueBean label : getTempFileLabelList(tempDir)) {
            CmnBinfModel binMdl = new CmnBinfModel();
            binMdl.setBinSid(cntCon.getSaibanNumber(con, "cmn", "bin", userSid));
            binMdl.setBinFileName(label.getLabel());
            binMdl.setBinFilePath(now.getDateString() + "/" + binMdl.getBinSid());
            Path file = getBinFile(binMdl);
            Files.createDirectories(file.getParent());
            Files.copy(Paths.get(tempDir, label.getValue() + GSTemporaryPathUtil.DATA_EXT), file,
                    StandardCopyOption.REPLACE_EXISTING);
            binMdl.setBinFileSize(Files.size(file));
            binDao.insert(binMdl);
            binSids.add(String.valueOf(binMdl.getBinSid()));
        }
        return binSids;
    }

    /**
     * <br>[機  能] 登録者(投稿者)の選択肢を取得する
     * <br>[解  説] ユーザ本人(value:-1)と所属グループ(value:グループSID)
     * <br>[備  考]
     * @param con コネクション
     * @param usrSid ユーザSID
     * @param reqMdl リクエスト情報
     * @return 選択肢
     * @throws SQLException SQL実行時例外
     */
    public List<UsrLabelValueBean> getMARegistrantCombo(Connection con, int usrSid,
            RequestModel reqMdl) throws SQLException {
        List<UsrLabelValueBean> ret = new ArrayList<UsrLabelValueBean>();
        CmnUsrmInfModel usrMdl = new CmnUsrmInfDao(con).select(usrSid);
        if (usrMdl != null) {
            ret.add(new UsrLabelValueBean(
                    usrMdl.getUsiSei() + " " + usrMdl.getUsiMei(), "-1"));
        }
        for (LabelValueBean grp : new CmnBelongmDao(con).selectGroupLabelList(usrSid)) {
            ret.add(new UsrLabelValueBean(grp.getLabel(), grp.getValue()));
        }
        return ret;
    }
}
