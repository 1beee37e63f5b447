package jp.eldavel.v2.wml.model;

import jp.eldavel.v2.wml.smtp.model.SmtpSendModel;

/**
 * <br>[機  能] メール送信の結果
 * <br>[解  説]
 * <br>[備  考]
 */
public class WmlSendResultModel {

    /** 結果 0:成功 1:失敗 */
    private int result__ = 0;
    /** 送信したメール */
    private SmtpSendModel sendMailData__ = null;

    /**
     * @return result
     */
    public int getResult() {
        return result__;
    }
    /**
     * @param result result
     */
    public void setResult(int result) {
        result__ = result;
    }
    /**
     * @return sendMailData
     */
    public SmtpSendModel getSendMailData() {
        return sendMailData__;
    }
    /**
     * @param sendMailData sendMailData
     */
    public void setSendMailData(SmtpSendModel sendMailData) {
        sendMailData__ = sendMailData;
    }

}
