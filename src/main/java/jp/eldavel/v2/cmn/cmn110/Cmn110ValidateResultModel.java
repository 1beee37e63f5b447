package jp.eldavel.v2.cmn.cmn110;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionErrors;

/**
 * <br>[機  能] 添付ファイルの入力チェック結果
 * <br>[解  説]
 * <br>[備  考]
 */
public class Cmn110ValidateResultModel {

    /** エラー */
    private ActionErrors errors__ = new ActionErrors();
    /** エラーメッセージ */
    private List<String> errMessageList__ = new ArrayList<String>();

    /**
     * @return errors
     */
    public ActionErrors getErrors() {
        return errors__;
    }
    /**
     * @return errMessageList
     */
    public List<String> getErrMessageList() {
        return errMessageList__;
    }
}
