package jp.eldavel.v3.mbh;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.date.UDate;
import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.GsResourceBundle;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.cmn110.Cmn110ValidateResultModel;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;

import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.MessageResources;

/**
 * <br>[機  能] モバイル画面共通のビジネスロジック(添付ファイルの一時ディレクトリ)
 * <br>[解  説]
 * <br>[備  考]
 */
public class MbhCommonBiz {

    /**
     * <br>[機  能] 一時ディレクトリを作成する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param dirId 画面ID
     * @throws IOException 入出力例外
     */
    public void createTempDir(RequestModel reqMdl, String pluginId, String dirId)
    throws IOException {
        GSTemporaryPathUtil.getInstance().createTempDir(
                GSTemporaryPathModel.getInstance(reqMdl, pluginId, dirId));
    }

    /**
     * <br>[機  能] 一時ディレクトリのパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param dirId 画面ID
     * @return パス
     * @throws IOException 入出力例外
     */
    public String getTempDir(RequestModel reqMdl, String pluginId, String dirId)
    throws IOException {
        return GSTemporaryPathModel.getInstance(reqMdl, pluginId, dirId).getTempPath();
    }

    /**
     * <br>[機  能] 一時ディレクトリのサブディレクトリのパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param dirId 画面ID
     * @param subDir サブディレクトリ
     * @return パス
     * @throws IOException 入出力例外
     */
    public String getTempDir(RequestModel reqMdl, String pluginId, String dirId, String subDir)
    throws IOException {
        return GSTemporaryPathModel.getInstance(reqMdl, pluginId, dirId, new String[] {subDir})
                .getTempPath();
    }

    /**
     * <br>[機  能] 一時ディレクトリを削除する
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param dirId 画面ID
     * @throws IOException 入出力例外
     * @throws IOToolsException ファイル操作例外
     */
    public void deleteTempDir(RequestModel reqMdl, String pluginId, String dirId)
    throws IOException, IOToolsException {
        GSTemporaryPathUtil.getInstance().deleteTempPath(
                GSTemporaryPathModel.getInstance(reqMdl, pluginId, dirId));
    }

    /**
     * <br>[機  能] アップロードされたファイルを画面の一時ディレクトリへ保存する
     * <br>[解  説]
     * <br>[備  考]
     * @param file ファイル
     * @param reqMdl リクエスト情報
     * @param pluginId プラグインID
     * @param dirId 画面ID
     * @return 保存名
     * @throws IOException 入出力例外
     */
    public String uploadTempFile(FormFile file, RequestModel reqMdl, String pluginId,
            String dirId) throws IOException {
        return uploadTempFile(file, getTempDir(reqMdl, pluginId, dirId));
    }

    /**
     * <br>[機  能] アップロードされたファイルを一時ディレクトリへ保存する
     * <br>[解  説] 保存名は (日付)(未使用のファイル番号3桁)
     * <br>[備  考]
     * @param file ファイル
     * @param tempDir 一時ディレクトリ
     * @return 保存名
     * @throws IOException 入出力例外
     */
    public String uploadTempFile(FormFile file, String tempDir) throws IOException {
        String dateStr = new UDate().getDateString();
        synchronized (MbhCommonBiz.class) {
            int fileNum = 1;
            while (Files.exists(Paths.get(tempDir,
                    dateStr + String.format("%03d", fileNum) + GSTemporaryPathUtil.DATA_EXT))) {
                fileNum++;
            }
            String saveName = dateStr + String.format("%03d", fileNum);
            try (InputStream in = file.getInputStream()) {
                GSTemporaryPathUtil.getInstance().saveFile(tempDir, saveName, in,
                        file.getFileName());
            }
            return saveName;
        }
    }

    /**
     * <br>[機  能] アップロードされたファイルの入力チェックを行う
     * <br>[解  説] ファイルサイズが上限(maxSizeMB、0は設定 GSFileMaxSize)を超えるとエラー
     * <br>[備  考]
     * @param files ファイル
     * @param con コネクション
     * @param req リクエスト
     * @param maxSizeMB 上限(MB)
     * @param msgRes メッセージリソース
     * @return チェック結果
     */
    public Cmn110ValidateResultModel validateFile(List<FormFile> files, Connection con,
            HttpServletRequest req, int maxSizeMB, MessageResources msgRes) {
        Cmn110ValidateResultModel result = new Cmn110ValidateResultModel();
        int limit = maxSizeMB > 0 ? maxSizeMB
                : NullDefault.getInt(GsResourceBundle.getString("GSFileMaxSize"), 10);
        for (FormFile file : files) {
            if (file != null && file.getFileSize() > limit * 1024L * 1024L) {
                String size = CommonBiz.formatByteSizeString(limit * 1024L * 1024L);
                result.getErrors().add("file",
                        new ActionMessage("error.input.capacity.over", size));
                result.getErrMessageList().add(msgRes.getMessage(
                        req.getLocale(), "error.input.capacity.over", size));
            }
        }
        return result;
    }
}
