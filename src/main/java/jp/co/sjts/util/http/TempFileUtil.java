package jp.co.sjts.util.http;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;

/**
 * <br>[機  能] 添付ファイルをダウンロードさせるユーティリティ
 * <br>[解  説]
 * <br>[備  考]
 */
public final class TempFileUtil {

    /** コンストラクタ */
    private TempFileUtil() {
    }

    /**
     * <br>[機  能] 保存済みのファイルを添付ファイルとしてレスポンスへ書き出す
     * <br>[解  説] ファイル名は指定の文字コードでエンコードする
     * <br>[備  考]
     * @param req リクエスト
     * @param res レスポンス
     * @param binMdl バイナリ情報
     * @param appRootPath アプリケーションルートパス
     * @param encoding ファイル名の文字コード
     * @throws IOException 入出力例外
     */
    public static void downloadAtachment(HttpServletRequest req, HttpServletResponse res,
            CmnBinfModel binMdl, String appRootPath, String encoding) throws IOException {
        Path file = CommonBiz.getBinFile(binMdl);
        String name = URLEncoder.encode(binMdl.getBinFileName(), encoding).replace("+", "%20");
        res.setContentType("application/octet-stream");
        res.setHeader("Content-Disposition", "attachment; filename*=" + encoding + "''" + name);
        res.setContentLengthLong(Files.size(file));
        Files.copy(file, res.getOutputStream());
        res.flushBuffer();
    }
}
