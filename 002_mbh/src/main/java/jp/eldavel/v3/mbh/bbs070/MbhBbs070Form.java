package jp.eldavel.v3.mbh.bbs070;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.io.IOToolsException;
import jp.co.sjts.util.struts.StrutsUtil;
import jp.eldavel.v2.bbs.BbsBiz;
import jp.eldavel.v2.bbs.GSValidateBulletin;
import jp.eldavel.v2.bbs.model.BulletinForumDiskModel;
import jp.eldavel.v2.struts.msg.GsMessage;
import jp.eldavel.v2.usr.model.UsrLabelValueBean;
import jp.eldavel.v3.mbh.bbs060.MbhBbs060Form;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機 能] モバイル 掲示板 書き込み作成のフォーム
 * <br>[解 説]
 * <br>[備 考]
 */
public class MbhBbs070Form extends MbhBbs060Form {

    /** コマンドモード  0:新規 1:編集 2:引用*/
    private int bbs070cmdMode__ = 0;
    /** フォーラム名 */
    private String bbs070forumName__ = null;
    /** スレッドタイトル */
    private String bbs070threTitle__ = null;
    /** 本文 */
    private String bbs070value__ = null;
   /** 添付ファイル list */
    private String[] bbs070files__ = null;
    /** 投稿者 */
    private int bbs070contributor__ = 0;
    /** 投稿者リスト */
    private List<UsrLabelValueBean> bbs070contributorList__ = null;
    /** 一時ディレクトリファイルラベルリスト */
    private List<LabelValueBean> bbs070FileLabelList__ = null;

    /** 初期表示フラグ */
    private int bbs070InitFlg__ = 0;

    /** 添付ファイル */
    private List<FormFile> bbs070file__ = null;

    /**
     * <p>Default Constructor
     */
    public MbhBbs070Form() {
        bbs070file__ = new ArrayList<FormFile>();
    }

    /**
     * <p>bbs070cmdMode を取得します。
     * @return bbs070cmdMode
     */
    public int getBbs070cmdMode() {
        return bbs070cmdMode__;
    }

    /**
     * <p>bbs070cmdMode をセットします。
     * @param bbs070cmdMode bbs070cmdMode
     */
    public void setBbs070cmdMode(int bbs070cmdMode) {
        bbs070cmdMode__ = bbs070cmdMode;
    }

    /**
     * <p>bbs070FileLabelList を取得します。
     * @return bbs070FileLabelList
     */
    public List<LabelValueBean> getBbs070FileLabelList() {
        return bbs070FileLabelList__;
    }

    /**
     * <p>bbs070FileLabelList をセットします。
     * @param bbs070FileLabelList bbs070FileLabelList
     */
    public void setBbs070FileLabelList(List<LabelValueBean> bbs070FileLabelList) {
        bbs070FileLabelList__ = bbs070FileLabelList;
    }

    /**
     * <p>bbs070files を取得します。
     * @return bbs070files
     */
    public String[] getBbs070files() {
        return bbs070files__;
    }

    /**
     * <p>bbs070files をセットします。
     * @param bbs070files bbs070files
     */
    public void setBbs070files(String[] bbs070files) {
        bbs070files__ = bbs070files;
    }

    /**
     * <p>bbs070forumName を取得します。
     * @return bbs070forumName
     */
    public String getBbs070forumName() {
        return bbs070forumName__;
    }

    /**
     * <p>bbs070forumName をセットします。
     * @param bbs070forumName bbs070forumName
     */
    public void setBbs070forumName(String bbs070forumName) {
        bbs070forumName__ = bbs070forumName;
    }

    /**
     * <p>bbs070threTitle を取得します。
     * @return bbs070threTitle
     */
    public String getBbs070threTitle() {
        return bbs070threTitle__;
    }

    /**
     * <p>bbs070threTitle をセットします。
     * @param bbs070threTitle bbs070threTitle
     */
    public void setBbs070threTitle(String bbs070threTitle) {
        bbs070threTitle__ = bbs070threTitle;
    }

    /**
     * <p>bbs070value を取得します。
     * @return bbs070value
     */
    public String getBbs070value() {
        return bbs070value__;
    }

    /**
     * <p>bbs070value をセットします。
     * @param bbs070value bbs070value
     */
    public void setBbs070value(String bbs070value) {
        bbs070value__ = bbs070value;
    }

    /**
     * <p>bbs070contributor を取得します。
     * @return bbs070contributor
     */
    public int getBbs070contributor() {
        return bbs070contributor__;
    }

    /**
     * <p>bbs070contributor をセットします。
     * @param bbs070contributor bbs070contributor
     */
    public void setBbs070contributor(int bbs070contributor) {
        bbs070contributor__ = bbs070contributor;
    }

    /**
     * <p>bbs070contributorList を取得します。
     * @return bbs070contributorList
     */
    public List<UsrLabelValueBean> getBbs070contributorList() {
        return bbs070contributorList__;
    }

    /**
     * <p>bbs070contributorList をセットします。
     * @param bbs070contributorList bbs070contributorList
     */
    public void setBbs070contributorList(List<UsrLabelValueBean> bbs070contributorList) {
        bbs070contributorList__ = bbs070contributorList;
    }

    /**
     * <br>[機 能] 入力チェックを行う
     * <br>[解 説]
     * <br>[備 考]
     * @param req リクエスト
     * @param con コネクション
     * @param tempDir 一時ディレクトリ
     * @return ActionErrors エラー情報
     * @throws SQLException SQL実行時例外
     * @throws UnsupportedEncodingException 非サポートエンコード例外
     * @throws IOToolsException IO操作例外
     */
    @Override
    public ActionErrors validateCheck(HttpServletRequest req, Connection con, String tempDir)
                   throws SQLException, UnsupportedEncodingException, IOToolsException {

        ActionErrors errors = new ActionErrors();
        GsMessage gsMsg = new GsMessage();

        //本文チェック
        String content = gsMsg.getMessage(req, "cmn.content");
        GSValidateBulletin.validateValue(
                errors, bbs070value__, content, 10000, false);

        if (errors.isEmpty()) {
            BbsBiz bbsBiz = new BbsBiz();
            BulletinForumDiskModel diskData =
                bbsBiz.getForumDiskData(con, getBbs010forumSid());
            //ディスク容量制限ありの場合
            if (diskData.getBfiDisk() == 1) {
                long limitSize = diskData.getBfiDiskSize() * 1024L * 1024;
                long diskSize = diskData.getBfsSize();
                diskSize += bbsBiz.getWriteSize(bbs070value__);
                diskSize += bbsBiz.getWriteTempFileSize(tempDir);

                if (diskSize > limitSize) {
                    ActionMessage msg = new ActionMessage(
                            "error.over.limitsize.bbsdata", gsMsg.getMessage("bbs.2"));
                    StrutsUtil.addMessage(errors, msg, "mbhBbs070limitSize");
                }
            }
        }

        return errors;
    }

    /**
     * <p>bbs070InitFlg を取得します。
     * @return bbs070InitFlg
     */
    public int getBbs070InitFlg() {
        return bbs070InitFlg__;
    }

    /**
     * <p>bbs070InitFlg をセットします。
     * @param bbs070InitFlg bbs070InitFlg
     */
    public void setBbs070InitFlg(int bbs070InitFlg) {
        bbs070InitFlg__ = bbs070InitFlg;
    }

    /**
     * <p>bbs070file を取得します。
     * @return bbs070file
     */
    public Object getBbs070fileForm() {
        return bbs070file__;
    }

    /**
     * <p>bbs070file をセットします。
     * @param bbs070file bbs070file
     */
    public void setBbs070fileForm(Object bbs070file) {
        if (!(bbs070file instanceof java.lang.String)) {
            bbs070file__ = (List<FormFile>) bbs070file;
        }
    }

    /**
     * <p>添付ファイル を取得します。
     * <p>根幹となるデータは、bbs070file__に保持するが
     * 処理系に適合するように配列で戻す。
     * @return bbs070file
     */
    public FormFile[] getBbs070file() {
        if (bbs070file__ == null) {
            return null;
        } else {
            return bbs070file__.toArray(new FormFile[bbs070file__.size()]);
        }
    }

    /**
     * <p>添付ファイル をセットします。
     * @param bbs070file 添付ファイル
     */
    public void setBbs070file(FormFile[] bbs070file) {
        bbs070file__ = new ArrayList<FormFile>();
        if (bbs070file == null) {
            return;
        }
        for (FormFile formFile : bbs070file) {
            bbs070file__.add(formFile);
        }
    }

    /**
     * <p>アップロードファイルを取得します。
     * @param index 取得Index
     * @return アップロードファイル
     */
    public FormFile getBbs070file(int index) {
        if (bbs070file__.size() <= index) {
            return null;
        }
        return bbs070file__.get(index);
    }

    /**
     * <p>アップロードファイルをセットします。指定Indexより手前は自動的にNullが入る
     * @param index 設定Index
     * @param bbs070sendBbsFile アップロードファイル
     */
    public void setBbs070file(int index, FormFile bbs070sendBbsFile) {
        while (bbs070file__.size() <= index) {
            bbs070file__.add(null);
        }
        bbs070file__.remove(index);
        bbs070file__.add(index, bbs070sendBbsFile);
    }
}
