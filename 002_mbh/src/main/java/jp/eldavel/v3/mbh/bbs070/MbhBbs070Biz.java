/*
 * Builds the composition screen's data and manages its temp directory. setInitData reads the
 * thread and forum names and fills the body by mode: the stored text for edit, a "> "-prefixed
 * copy for quote, or the forum template for a new post. In edit mode it also copies the post's
 * attachments into the temp directory through getTempData. It then lists the temp files, builds
 * the contributor list and sets InitFlg to 1. The temp directory helpers all use the same
 * "bulletin"/"mbhbbs070" pair, which the action also uses for upload and delete.
 */
package jp.eldavel.v3.mbh.bbs070;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.date.UDate;
import jp.co.sjts.util.io.IOToolsException;
import jp.eldavel.v2.bbs.BbsBiz;
import jp.eldavel.v2.bbs.dao.BbsWriteInfDao;
import jp.eldavel.v2.bbs.model.BulletinDspModel;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.exception.TempFileException;
import jp.eldavel.v2.cmn.model.GSTemporaryPathModel;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v3.mbh.MbhCommonBiz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <br>[機 能] モバイル 掲示板 書き込み作成のビズクラス
 * <br>[解 説]
 * <br>[備 考]
 */
public class MbhBbs070Biz {

    /** LOG Log */
    private static Log log__ = LogFactory.getLog(MbhBbs070Biz.class);

    /** 一時ディレクトリ*/
    private static final String DIRID = "mbhbbs070";

    /** RequestModel */
    public RequestModel reqMdl__ = null;

    /**
     * <br>[機 能] コンストラクタ
     * <br>[解 説]
     * <br>[備 考]
     * @param reqMdl リクエスト情報
     */
    public MbhBbs070Biz(RequestModel reqMdl) {
        // Holds the request model used by the temp directory helpers and for the session user in
        // setInitData.
        reqMdl__ = reqMdl;
    }

    /**
     * <br>[機 能] 初期データを画面にセットする
     * <br>[解 説]
     * <br>[備 考]
     * @param paramMdl MbhBbs070ParamModel
     * @param con コネクション
     * @param appRoot アプリケーションルートパス
     * @param tempDir テンポラリディレクトリ
     * @param domain ドメイン
     * @param cmd コマンド
     * @throws SQLException SQL実行時例外
     * @throws IOException IO例外
     * @throws IOToolsException IO操作例外
     * @throws TempFileException 一時ディレクトリ操作例外
     */
    public void setInitData(MbhBbs070ParamModel paramMdl, Connection con, String appRoot,
                            String tempDir, String domain, String cmd)
                    throws SQLException, IOException, IOToolsException, TempFileException {
        log__.debug("START");

        BbsBiz bbsBiz = new BbsBiz();
        BulletinDspModel bbsMdl = bbsBiz.getThreadData(con, paramMdl.getThreadSid());
        paramMdl.setBbs070forumName(bbsMdl.getBfiName());
        paramMdl.setBbs070threTitle(bbsMdl.getBtiTitle());

        //コマンドモード
        int cmdMode = paramMdl.getBbs070cmdMode();

        //編集の場合
        if ((cmd.equals("editWrite") && cmdMode == 1)
          //引用の場合
         || (cmd.equals("inyouWrite") && cmdMode == 2)) {
            // Reached only when CMD and cmdMode agree: editWrite with 1, or inyouWrite with 2. A
            // mismatch leaves the body unchanged.
            BulletinDspModel bbsWriteMdl = bbsBiz.getWriteData(con, paramMdl.getBbs080writeSid());
            paramMdl.setBbs070value(bbsWriteMdl.getBwiValue());

            // Quote mode prefixes every line with "> ". For example, "a\r\nb" becomes "> a\r\n>
            // b"; only CRLF breaks get the prefix.
            if (paramMdl.getBbs070cmdMode() == 2
                    && !StringUtil.isNullZeroString(paramMdl.getBbs070value())) {
                String separator = "\r\n";
                String writeValue = StringUtil.substitute(paramMdl.getBbs070value(), separator,
                        separator.concat("> "));
                paramMdl.setBbs070value("> ".concat(writeValue));
            }
            // Sets the contributor only when the post has a group SID above 0; otherwise the
            // current value stays.
            if (bbsWriteMdl.getGrpSid() > 0) {
                paramMdl.setBbs070contributor(bbsWriteMdl.getGrpSid());
            }
            // Only edit mode copies the existing attachments; quote mode does not.
            if (cmdMode == 1) {
                getTempData(bbsWriteMdl, paramMdl, con, appRoot, tempDir, domain);
            }
        }
        // A new post gets the forum template only when both getBfiTemplateKbn and
        // getBfiTemplateWrite are 1. Template type 1 is converted to plain text after <br/> is
        // rewritten to <BR>.
        if (cmd.equals("addWrite")
                && cmdMode == 0) {
            BulletinDspModel bbsModel = bbsBiz.getForumData(con, paramMdl.getBbs010forumSid());
            if (bbsModel != null
                    && bbsModel.getBfiTemplateKbn() == 1
                    && bbsModel.getBfiTemplateWrite() == 1) {

                String template = NullDefault.getString(bbsModel.getBfiTemplate(), "");
                if (bbsModel.getBfiTemplateType() == 1) {
                    template = StringUtilHtml.replaceString(
                            template, "<br/>", "<BR>");
                    template = StringUtilHtml.delHTMLTag(
                            StringUtilHtml.transToText(template));
                }

                paramMdl.setBbs070value(template);
            }
        }

        // Used both for the temp file labels and for the contributor combo below.
        CommonBiz cmnBiz = new CommonBiz();
        //一時ディレクトリからファイルラベルリストを取得
        paramMdl.setBbs070FileLabelList(cmnBiz
                .getTempFileLabelList(tempDir));

        //担当者リストを作成
        int registUser = reqMdl__.getSmodel().getUsrsid();
        //編集の場合は、書き込みの登録者を含む
        if (paramMdl.getBbs070cmdMode() == 1) {
            BbsWriteInfDao writeDao = new BbsWriteInfDao(con);
            // In edit mode the combo is built around the writer stored for the post instead of the
            // session user.
            registUser = writeDao.getWriteAuid(paramMdl.getBbs080writeSid());
        }
        paramMdl.setBbs070contributorList(cmnBiz.getMARegistrantCombo(
                        con,
                        registUser,
                        reqMdl__));

        // Marks the data as loaded, so the next first-display check skips the temp directory reset
        // once setFormData has copied it back.
        paramMdl.setBbs070InitFlg(1);

        log__.debug("End");
    }

    /**
     * <br>[機 能] 書き込みの添付ファイルを一時保存ディレクトリにコピーする
     * <br>[解 説]
     * <br>[備 考]
     * @param bbsWriteMdl 書き込みテータモデル
     * @param paramMdl パラメータモデル
     * @param con コネクション
     * @param appRoot アプリケーションルートパス
     * @param tempDir テンポラリディレクトリ
     * @param domain ドメイン
     * @throws SQLException SQL実行時例外
     * @throws IOException IO例外
     * @throws TempFileException 一時ディレクトリ操作例外
     * @throws IOToolsException IO操作例外
     */
    public void getTempData(BulletinDspModel bbsWriteMdl,
            MbhBbs070ParamModel paramMdl,
            Connection con,
            String appRoot,
            String tempDir,
            String domain) throws SQLException, IOException, IOToolsException, TempFileException {

        CommonBiz cmnBiz = new CommonBiz();
        // One date string is shared by every file saved in this call.
        String dateStr = new UDate().getDateString();
        // A post with no attachments copies nothing.
        if (bbsWriteMdl.getTmpFileList() != null && bbsWriteMdl.getTmpFileList().size() > 0) {

            List<CmnBinfModel> tmpFileList = bbsWriteMdl.getTmpFileList();
            String[] binSids = new String[tmpFileList.size()];

            for (int i = 0; i < tmpFileList.size(); i++) {
                // The binary SIDs are passed as strings to getBinInfo.
                binSids[i] = String.valueOf(tmpFileList.get(i).getBinSid());
            }

            List<CmnBinfModel> binList = cmnBiz.getBinInfo(con, binSids, domain);
            //個々のBINSIDに対して処理を実施する
            int fileNum = 1;
            for (CmnBinfModel cbMdl : binList) {
                cmnBiz.saveTempFile(dateStr, cbMdl, appRoot, tempDir, fileNum);
                fileNum++;
            }
        }

    }

    /**
     * 一時作業用ディレクトリを取得する
     * @return 一時作業用ディレクトリ
     * @throws IOException
     */
    public String getTempDir() throws IOException {
        MbhCommonBiz mbhCmnBiz = new MbhCommonBiz();
        // Uses the same "bulletin"/"mbhbbs070" pair as getTempPathMdl and deleteTempDir, so
        // listing, deleting and cleanup all refer to one directory.
        return mbhCmnBiz.getTempDir(reqMdl__, "bulletin", "mbhbbs070");
    }

    /**
     * <br>[機 能] 一時ディレクトリパスモデルクラスを取得します。
     * <br>[解 説]
     * <br>[備 考]
     * @return 一時ディレクトリパスモデルクラス
     * @throws IOException IO例外
     */
    public GSTemporaryPathModel getTempPathMdl() throws IOException {
        return GSTemporaryPathModel.getInstance(reqMdl__, "bulletin", "mbhbbs070", new String[0]);
    }

    /**
     * 一時作業用ディレクトリを削除する
     * @throws IOException
     * @throws IOToolsException
     */
    public void deleteTempDir() throws IOException, IOToolsException {
        MbhCommonBiz mbhCmnBiz = new MbhCommonBiz();
        mbhCmnBiz.deleteTempDir(reqMdl__, "bulletin", "mbhbbs070");
    }
}
