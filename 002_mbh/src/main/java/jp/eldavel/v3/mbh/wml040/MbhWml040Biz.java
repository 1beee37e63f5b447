/*
 * Prepares and converts the data of the mobile web mail compose screen. setInitData fills the
 * account choices. On first display only, it pre-fills recipients, subject and body from the mail
 * picked by account and mail number. On later calls it swaps the account signature when the chosen
 * account changes. setSendAddress and setSendAddressAd append the mail address of a picked user or
 * address book entry to the To, Cc or Bcc field chosen by the address mode. createSendMailData
 * turns the filled parameters into the model used for sending, and getTempDir gives the attachment
 * folder that setInitData and the confirm action both read.
 */
package jp.eldavel.v3.mbh.wml040;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.date.UDate;
import jp.co.sjts.util.io.IOTools;
import jp.eldavel.v2.adr.dao.AdrAddressDao;
import jp.eldavel.v2.adr.model.AdrAddressModel;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.dao.base.CmnUsrmInfDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v2.wml.biz.WmlBiz;
import jp.eldavel.v2.wml.dao.base.WmlAccountDao;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;
import jp.eldavel.v2.wml.wml010.Wml010Biz;
import jp.eldavel.v2.wml.wml010.Wml010Dao;
import jp.eldavel.v2.wml.wml010.model.Wml010AddressModel;
import jp.eldavel.v2.wml.wml010.model.Wml010MailModel;
import jp.eldavel.v2.wml.wml010.model.Wml010SearchModel;
import jp.eldavel.v2.wml.wml010.model.Wml010SendMailModel;
import jp.eldavel.v3.mbh.MbhCommonBiz;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

public class MbhWml040Biz {


    /**<p>Logクラス
    */
    private static Log log__ = LogFactory.getLog(MbhWml040Biz.class);

    /**
     * <br>[機  能] WEBメール送信に必要な初期データをセットする
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param reqMdl RequestModel
     * @param paramMdl WEBメール送信パラメータ情報
     * @param con コネクション
     * @param appRootPath アプリケーションのルートパス
     * @param usrSid ユーザSID
     * @throws Exception 実行例外
     */
    public void setInitData(RequestModel reqMdl, MbhWml040ParamModel paramMdl,
                            Connection con, String appRootPath, int usrSid)
    throws Exception {

        // Used only at the end, to list the file labels found in the temp folder.
        CommonBiz commonBiz = new CommonBiz();

        //アカウントコンボ
        WmlAccountDao accountDao = new WmlAccountDao(con);
        // Each account of the user becomes one combo entry. The label is the account name and the
        // value is the account SID as text, so the chosen value reads back as an int SID.
        List<WmlAccountModel> accountList = accountDao.getAccountList(
                usrSid);
        List<LabelValueBean> accountCombo = new ArrayList<LabelValueBean>();
        for (WmlAccountModel accountData : accountList) {
            LabelValueBean accountLabel
                    = new LabelValueBean(accountData.getWacName(),
                            String.valueOf(accountData.getWacSid()));
            accountCombo.add(accountLabel);
        }
        paramMdl.setAccountCombo(accountCombo);

        // The attachment folder is resolved only when a temp dir id is present, and the id goes
        // through checkDirId before it is used to build a path. With no id, tempDir stays empty
        // and no file labels are set at the end.
        String dirId = paramMdl.getWml040fileTempDirId();
        String tempDir = "";
        if (dirId != null && !dirId.isEmpty()) {

            Wml010Biz biz010 = new Wml010Biz();
            biz010.checkDirId(dirId);

            tempDir = getTempDir(reqMdl, paramMdl);

            //ディレクトリセパレータ処理
            tempDir = IOTools.replaceFileSep(tempDir);
        }
        log__.debug("テンポラリディレクトリ = " + tempDir);

        // initFlg 0 marks the first display. The block ends by setting it to 1, so later requests
        // take the else branch and keep the user's edits instead of reloading the mail.
        if (paramMdl.getWml040initFlg() == 0) {

            //初期表示
            //宛先の指定がある場合は引き継ぐ
            String mailto = "";
            if (paramMdl.getWml040initFlg() == 0) {
                // A To value already carried into the screen is held here. At the end of the block
                // it is written back over the loaded To when it is not blank.
                mailto = paramMdl.getWml040To();
            }

            // The current account and the saved account both start as the same SID, so the
            // signature swap in the else branch only runs after the user picks another account.
            int wacSid = paramMdl.getWmlAccount();
            paramMdl.setWml040Account(wacSid);
            paramMdl.setWml040svAccount(wacSid);
            // Send modes 1 to 4 pass through unchanged as the type given to getSendMailData. Any
            // other mode, for example 0 or 7, leaves type 0.
            int type = 0;
            int sendMode = paramMdl.getWmlSendMode();
            if (sendMode == 1) {
                type = 1;
            } else if (sendMode == 2) {
                type = 2;
            } else if (sendMode == 3) {
                type = 3;
            } else if (sendMode == 4) {
                type = 4;
            }
            long mailNum = paramMdl.getWmlMailNum();

            // Asks for a single mail: start 1 and at most 1 result, for the given account and mail
            // number. Sort key 4 and order 1 are passed as they are.
            Wml010SearchModel searchMdl = new Wml010SearchModel();
            searchMdl.setAccountSid(wacSid);
            searchMdl.setMailNum(mailNum);
            searchMdl.setSortKey(4);
            searchMdl.setOrder(1);
            searchMdl.setStart(1);
            searchMdl.setMaxCount(1);

            Wml010Dao dao010 = new Wml010Dao(con);
            WmlAccountModel accountData = accountDao.select(wacSid);
            List<Wml010MailModel> mailList = dao010.getMailList(searchMdl,
                    WmlBiz.getBodyLimitLength(appRootPath));
            Wml010Biz wml010Biz = new Wml010Biz();
            // getSendMailData builds, from the found mail and the type, the To, Cc, Bcc, subject
            // and body that the screen is pre-filled with. The temp folder path is passed along as
            // well.
            Wml010SendMailModel sendMailData = wml010Biz.getSendMailData(con,
                    accountData, type, mailList, reqMdl, appRootPath, tempDir);
            // Recipients and subject go through transToText before they are set. The body is set
            // as returned.
            paramMdl.setWml040To(StringUtilHtml.transToText(
                    sendMailData.getTo()));
            paramMdl.setWml040Cc(StringUtilHtml.transToText(
                    sendMailData.getCc()));
            paramMdl.setWml040Bcc(StringUtilHtml.transToText(
                    sendMailData.getBcc()));
            paramMdl.setWml040Subject(StringUtilHtml.transToText(
                    sendMailData.getSubject()));
            paramMdl.setWml040Body(sendMailData.getContent());
            if (!StringUtil.isNullZeroStringSpace(mailto)) {
                paramMdl.setWml040To(mailto);
            }
            paramMdl.setWml040initFlg(1);

        } else {
            // Runs only when the picked account differs from the one whose signature is already in
            // the body. Afterwards the saved account is updated, so each change swaps the
            // signature once.
            if (paramMdl.getWml040Account() != paramMdl.getWml040svAccount()) {
                String body = paramMdl.getWml040Body();

                WmlBiz webmailBiz = new WmlBiz();
                if (!StringUtil.isNullZeroString(body)) {
                    WmlAccountModel svAccountData
                        = accountDao.select(paramMdl.getWml040svAccount());
                    String sign = webmailBiz.getAccountSign(con,
                            svAccountData.getWacSid());
                    // The old signature is cut at its last occurrence. For example, body
                    // "Hi\r\n\r\n--A" with sign "--A" is found at index 6 and becomes
                    // "Hi\r\n\r\n". Only an index above 0 is cut, so a body that starts with the
                    // signature, or lacks it (-1), keeps its text.
                    int index = body.lastIndexOf(sign);
                    if (index > 0) {
                        //署名の消去
                        body = body.substring(0, index)
                               + body.substring(index + sign.length());
                    }
                }

                //署名に変更
                WmlAccountModel accountData
                    = accountDao.select(paramMdl.getWml040Account());
                // The new account's signature is appended after two CRLF pairs, and a null body
                // counts as empty. For example, body "Hi" and sign "--B" give "Hi\r\n\r\n--B".
                body = NullDefault.getString(body, "") + "\r\n\r\n"
                       + webmailBiz.getAccountSign(con, accountData.getWacSid());
                paramMdl.setWml040Body(body);
                paramMdl.setWml040svAccount(paramMdl.getWml040Account());
            }
        }
        // File labels are read only when a temp folder was resolved above. On first display this
        // runs after getSendMailData.
        if (tempDir != null && !tempDir.isEmpty()) {
            paramMdl.setWml040FileLabelList(
                    commonBiz.getTempFileLabelList(tempDir));
        }
    }

    /**
     * <br>[機  能] 送信先アドレスにSendToデータ設定
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param paramMdl WEBメール作成パラメータ情報
     * @param paramName パラーメータ名
     * @param con コネクション
     * @param usrSid ユーザSID
     * @throws Exception 実行例外
     */
    public void setSendAddress(MbhWml040ParamModel paramMdl, String paramName, Connection con,
            int usrSid) throws Exception {

        // The user SID is the text after the "wml040Usr_" prefix, so "wml040Usr_105" gives 105. If
        // the rest is not a number, parseInt throws NumberFormatException.
        int adrUserSid = Integer.parseInt(
                paramName.substring("wml040Usr_".length(), paramName.length()));

        CmnUsrmInfDao usrInfDao = new CmnUsrmInfDao(con);
        CmnUsrmInfModel usrInfData = usrInfDao.select(adrUserSid);

        // A user that isn't found adds nothing. Each of the three addresses is taken only when its
        // Kf flag is 0; the others stay unset.
        if (usrInfData != null) {
            Wml010AddressModel addressData = new Wml010AddressModel();
            if (usrInfData.getUsiMail1Kf() == 0) {
                addressData.setMail1(usrInfData.getUsiMail1());
            }
            if (usrInfData.getUsiMail2Kf() == 0) {
                addressData.setMail2(usrInfData.getUsiMail2());
            }
            if (usrInfData.getUsiMail3Kf() == 0) {
                addressData.setMail3(usrInfData.getUsiMail3());
            }
            String address = addressData.getMailAddress();
            // Nothing is written when no address is left.
            if (!StringUtil.isNullZeroString(address)) {
                String adrParamName = null;

                // The address mode picks the target property: 0 is To, 1 is Cc and 2 is Bcc.
                switch (paramMdl.getWml040adrMode()) {
                    case 0:
                        adrParamName = "wml040To";
                        break;
                    case 1:
                        adrParamName = "wml040Cc";
                        break;
                    case 2:
                        adrParamName = "wml040Bcc";
                        break;
                    default: break;
                }
                // The property is read and written by name through BeanUtils, so these strings
                // must match the param model's property names.
                String sendAddress
                    = BeanUtils.getProperty(paramMdl, adrParamName);

                // A non-empty field gets the address appended after a comma: To "a@x" plus "b@y"
                // gives "a@x,b@y". An empty or null field is replaced by the address. Picking the
                // same user twice adds the address twice.
                if (!StringUtil.isNullZeroString(sendAddress)) {
                    sendAddress += "," + address;
                } else {
                    sendAddress = address.toString();
                }
                BeanUtils.setProperty(paramMdl, adrParamName, sendAddress);
            }
        }
    }

    /**
     * <br>[機  能] 送信先アドレスにSendToデータ設定
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param paramMdl WEBメール作成パラメータ情報
     * @param paramName パラーメータ名
     * @param con コネクション
     * @param usrSid ユーザSID
     * @throws Exception 実行例外
     */
    public void setSendAddressAd(MbhWml040ParamModel paramMdl, String paramName, Connection con,
            int usrSid) throws Exception {

        // Works like setSendAddress, but the SID follows "wml040AdUsr_" and is looked up in the
        // address book through AdrAddressDao.
        int adrUserSid = Integer.parseInt(
                paramName.substring("wml040AdUsr_".length(), paramName.length()));

        AdrAddressDao addressDao = new AdrAddressDao(con);
        AdrAddressModel addressMdl = addressDao.select(adrUserSid);

        if (addressMdl != null) {
            Wml010AddressModel addressData = new Wml010AddressModel();
            // Address book entries carry no per-address flags, so all three addresses are handed
            // to getMailAddress.
            addressData.setMail1(addressMdl.getAdrMail1());
            addressData.setMail2(addressMdl.getAdrMail2());
            addressData.setMail3(addressMdl.getAdrMail3());

            String address = addressData.getMailAddress();
            if (!StringUtil.isNullZeroString(address)) {
                String adrParamName = null;

                switch (paramMdl.getWml040adrMode()) {
                    case 0:
                        adrParamName = "wml040To";
                        break;
                    case 1:
                        adrParamName = "wml040Cc";
                        break;
                    case 2:
                        adrParamName = "wml040Bcc";
                        break;
                    default: break;
                }
                String sendAddress
                    = BeanUtils.getProperty(paramMdl, adrParamName);

                if (!StringUtil.isNullZeroString(sendAddress)) {
                    sendAddress += "," + address;
                } else {
                    sendAddress = address.toString();
                }
                BeanUtils.setProperty(paramMdl, adrParamName, sendAddress);
            }
        }
    }

    /**
     * <br>[機  能] メール送信用データを作成
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param con コネクション
     * @param paramMdl WEBメール作成パラメータ情報
     * @return メール送信用データ
     * @throws SQLException SQL実行時例外
     */
    public Wml010SendMailModel createSendMailData(Connection con, MbhWml040ParamModel paramMdl)
    throws SQLException {

        // Subject, recipients and body are copied as typed, and the mail is always marked as plain
        // text.
        int sendWacSid = paramMdl.getWml040Account();
        Wml010SendMailModel mailData = new Wml010SendMailModel();
        //Form -> Model
        mailData.setWacSid(sendWacSid);
        mailData.setHtmlMail(false);
        mailData.setSubject(paramMdl.getWml040Subject());
        mailData.setTo(paramMdl.getWml040To());
        mailData.setCc(paramMdl.getWml040Cc());
        mailData.setBcc(paramMdl.getWml040Bcc());
        mailData.setContent(paramMdl.getWml040Body());

        // The raw send mode is set first and then replaced by the switch, which keeps 1 to 4 and
        // maps any other mode to 0.
        mailData.setSendMailType(paramMdl.getWmlSendMode());
        mailData.setSendMessageNum(paramMdl.getWmlMailNum());
        switch (paramMdl.getWmlSendMode()) {
            case 1:
                mailData.setSendMailType(1);
                break;
            case 2:
                mailData.setSendMailType(2);
                break;
            case 3:
                mailData.setSendMailType(3);
                break;
            case 4:
                mailData.setSendMailType(4);
                break;
            default:
                mailData.setSendMailType(0);
                break;
        }

        WmlBiz wmlBiz = new WmlBiz();
        // Timed sending is an account setting. When it is on, the plan date is now plus the
        // account's configured minutes, so 15 minutes at 10:00 gives 10:15. When it is off, no
        // plan date is set.
        mailData.setTimeSent(wmlBiz.isTimeSent(con, sendWacSid));
        if (mailData.isTimeSent()) {
            UDate sendDate = new UDate();
            sendDate.addMinute(wmlBiz.getTimeSentMinute(con, sendWacSid));
            mailData.setSendPlanDate(sendDate);
        }
        return mailData;
    }

    /**
     * <br>[機  能] テンポラリディレクトリパスを取得する
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param reqMdl RequestModel
     * @param paramMdl WEBメール返信パラメータ情報
     * @return String テンポラリディレクトリ
     * @throws IOException ディスクアクセスエラー発生時
     */
    public String getTempDir(RequestModel reqMdl, MbhWml040ParamModel paramMdl) throws IOException {
        // The path comes from MbhCommonBiz with the fixed keys "webmail" and "sendmail" and the
        // temp dir id, so the compose and confirm screens resolve the same folder for the same id.
        MbhCommonBiz cmnBiz = new MbhCommonBiz();
        return cmnBiz.getTempDir(
                reqMdl, "webmail",
                paramMdl.getWml040fileTempDirId(),
                "sendmail");
    }
}
