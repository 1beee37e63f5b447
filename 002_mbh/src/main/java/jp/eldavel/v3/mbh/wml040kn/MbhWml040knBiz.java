package jp.eldavel.v3.mbh.wml040kn;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.date.UDate;
import jp.co.sjts.util.io.IOTools;
import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.GSTemporaryPathUtil;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.wml.dao.base.WmlAccountDao;
import jp.eldavel.v2.wml.dao.base.WmlMaildataDao;
import jp.eldavel.v2.wml.model.WmlMailModel;
import jp.eldavel.v2.wml.model.WmlSendResultModel;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;
import jp.eldavel.v2.wml.smtp.model.SmtpSendModel;
import jp.eldavel.v2.wml.wml010.model.Wml010SendMailModel;
import jp.eldavel.v3.mbh.wml040.MbhWml040Biz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] モバイル WEBメール 送信確認画面のビジネスロジック
 * <br>[解  説] メールをSMTPで送信して送信済みメールとして保存する。下書き、送信予定メールとしても保存する。
 * <br>[備  考]
 */
public class MbhWml040knBiz {

    /** ログ */
    private static Log log__ = LogFactory.getLog(MbhWml040knBiz.class);

    /** ディレクトリ 送信済 */
    private static final int DIR_SENDED = 2;
    /** ディレクトリ 下書き */
    private static final int DIR_DRAFT = 3;
    /** ディレクトリ 送信予定 */
    private static final int DIR_SENDPLAN = 4;

    /**
     * <br>[機  能] 確認画面の表示データ(添付ファイル一覧)を設定する
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl パラメータ情報
     * @param tempDir 添付ファイルの一時ディレクトリ
     * @throws Exception 実行時例外
     */
    public void setInitData(MbhWml040knParamModel paramMdl, String tempDir) throws Exception {
        if (!StringUtil.isNullZeroString(tempDir)) {
            paramMdl.setWml040FileLabelList(new CommonBiz().getTempFileLabelList(tempDir));
        }
    }

    /**
     * <br>[機  能] メールを送信アカウントのSMTPサーバへ送信し、送信済みメールとして保存する
     * <br>[解  説] 送信に失敗した場合は保存せず、結果を1とする
     * <br>[備  考]
     * @param con コネクション
     * @param paramMdl パラメータ情報
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param appRootPath アプリケーションルートパス
     * @param tempDir 添付ファイルの一時ディレクトリ
     * @param reqMdl リクエスト情報
     * @return 送信結果
     * @throws Exception 実行時例外
     */
    public WmlSendResultModel sendMail(Connection con, MbhWml040knParamModel paramMdl,
            GSContext gsContext, int usrSid, String appRootPath, String tempDir,
            RequestModel reqMdl) throws Exception {
        Wml010SendMailModel mailData = new MbhWml040Biz().createSendMailData(con, paramMdl);
        WmlAccountModel account = new WmlAccountDao(con).select(mailData.getWacSid());
        SmtpSendModel sendData = new SmtpSendModel();
        sendData.setFrom(account.getWacAddress());
        sendData.setTo(mailData.getTo());
        sendData.setCc(mailData.getCc());
        sendData.setBcc(mailData.getBcc());
        sendData.setSubject(mailData.getSubject());
        sendData.setBody(mailData.getContent());

        WmlSendResultModel result = new WmlSendResultModel();
        try {
            __send(account, sendData, tempDir);
        } catch (MessagingException e) {
            log__.error("メールの送信に失敗", e);
            result.setResult(1);
            return result;
        }
        __saveMail(con, mailData, account, gsContext, usrSid, tempDir, DIR_SENDED);
        result.setSendMailData(sendData);
        return result;
    }

    /**
     * <br>[機  能] メールを下書きとして保存する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param paramMdl パラメータ情報
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param reqMdl リクエスト情報
     * @param dirId 添付ファイルの一時ディレクトリID
     * @return 保存したメール
     * @throws Exception 実行時例外
     */
    public WmlMailModel saveDraftMail(Connection con, MbhWml040knParamModel paramMdl,
            GSContext gsContext, int usrSid, RequestModel reqMdl, String dirId)
    throws Exception {
        return __saveMail(con, paramMdl, gsContext, usrSid, reqMdl, dirId, DIR_DRAFT);
    }

    /**
     * <br>[機  能] メールを送信予定メール(現在日時+アカウントの遅延分数に送信)として保存する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param paramMdl パラメータ情報
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param reqMdl リクエスト情報
     * @param dirId 添付ファイルの一時ディレクトリID
     * @return 保存したメール
     * @throws Exception 実行時例外
     */
    public WmlMailModel saveSendPlanMail(Connection con, MbhWml040knParamModel paramMdl,
            GSContext gsContext, int usrSid, RequestModel reqMdl, String dirId)
    throws Exception {
        return __saveMail(con, paramMdl, gsContext, usrSid, reqMdl, dirId, DIR_SENDPLAN);
    }

    /**
     * <br>[機  能] 入力されたメールを指定したディレクトリへ保存する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param paramMdl パラメータ情報
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param reqMdl リクエスト情報
     * @param dirId 添付ファイルの一時ディレクトリID
     * @param dirType ディレクトリ
     * @return 保存したメール
     * @throws Exception 実行時例外
     */
    private WmlMailModel __saveMail(Connection con, MbhWml040knParamModel paramMdl,
            GSContext gsContext, int usrSid, RequestModel reqMdl, String dirId, int dirType)
    throws Exception {
        String tempDir = "";
        if (!StringUtil.isNullZeroString(dirId)) {
            tempDir = IOTools.replaceFileSep(new MbhWml040Biz().getTempDir(reqMdl, paramMdl));
        }
        Wml010SendMailModel mailData = new MbhWml040Biz().createSendMailData(con, paramMdl);
        WmlAccountModel account = new WmlAccountDao(con).select(mailData.getWacSid());
        return __saveMail(con, mailData, account, gsContext, usrSid, tempDir, dirType);
    }

    /**
     * <br>[機  能] メールと添付ファイルを保存する
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param mailData メール
     * @param account 送信アカウント
     * @param gsContext 共有情報
     * @param usrSid ユーザSID
     * @param tempDir 添付ファイルの一時ディレクトリ
     * @param dirType ディレクトリ
     * @return 保存したメール
     * @throws Exception 実行時例外
     */
    private WmlMailModel __saveMail(Connection con, Wml010SendMailModel mailData,
            WmlAccountModel account, GSContext gsContext, int usrSid, String tempDir,
            int dirType) throws Exception {
        UDate now = new UDate();
        WmlMailModel mail = new WmlMailModel();
        mail.setMailNum(gsContext.getCountMtController().getSaibanNumber(
                con, "wml", "mail", usrSid));
        mail.setWacSid(account.getWacSid());
        mail.setDirType(dirType);
        mail.setSubject(mailData.getSubject());
        mail.setFrom(List.of(account.getWacAddress()));
        mail.setTo(__toList(mailData.getTo()));
        mail.setCc(__toList(mailData.getCc()));
        mail.setBcc(__toList(mailData.getBcc()));
        mail.setBody(mailData.getContent());
        mail.setSdate(now);
        mail.setSendPlanDate(mailData.getSendPlanDate());
        mail.setBinSids(new ArrayList<String>());
        if (!StringUtil.isNullZeroString(tempDir)) {
            mail.setBinSids(new CommonBiz().insertBinInfo(con, tempDir,
                    gsContext.getAppRootPath(), gsContext.getCountMtController(), usrSid, now));
        }
        new WmlMaildataDao(con).insert(mail);
        return mail;
    }

    /**
     * <br>[機  能] カンマ区切りのメールアドレスをリストにする
     * <br>[解  説]
     * <br>[備  考]
     * @param address メールアドレス
     * @return メールアドレスのリスト
     * @throws MessagingException アドレスの形式が不正
     */
    private static List<String> __toList(String address) throws MessagingException {
        List<String> ret = new ArrayList<String>();
        if (!StringUtil.isNullZeroStringSpace(address)) {
            for (InternetAddress addr : InternetAddress.parse(address)) {
                ret.add(addr.toUnicodeString());
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] メールをアカウントのSMTPサーバへ送信する
     * <br>[解  説] 一時ディレクトリのファイルを添付する
     * <br>[備  考]
     * @param account 送信アカウント
     * @param sendData メール
     * @param tempDir 添付ファイルの一時ディレクトリ
     * @throws Exception 送信失敗(MessagingException)
     */
    private void __send(WmlAccountModel account, SmtpSendModel sendData, String tempDir)
    throws Exception {
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", account.getWacSmtpUrl());
        props.setProperty("mail.smtp.port", String.valueOf(account.getWacSmtpPort()));
        props.setProperty("mail.smtp.connectiontimeout", "10000");
        props.setProperty("mail.smtp.timeout", "10000");
        MimeMessage msg = new MimeMessage(Session.getInstance(props));
        msg.setFrom(new InternetAddress(sendData.getFrom()));
        msg.setRecipients(RecipientType.TO, InternetAddress.parse(sendData.getTo()));
        msg.setRecipients(RecipientType.CC, InternetAddress.parse(
                StringUtil.isNullZeroString(sendData.getCc()) ? "" : sendData.getCc()));
        msg.setRecipients(RecipientType.BCC, InternetAddress.parse(
                StringUtil.isNullZeroString(sendData.getBcc()) ? "" : sendData.getBcc()));
        msg.setSubject(sendData.getSubject(), "UTF-8");
        msg.setSentDate(new Date());

        List<LabelValueBean> files = new ArrayList<LabelValueBean>();
        if (!StringUtil.isNullZeroString(tempDir)) {
            files = new CommonBiz().getTempFileLabelList(tempDir);
        }
        if (files.isEmpty()) {
            msg.setText(sendData.getBody(), "UTF-8");
        } else {
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText(sendData.getBody(), "UTF-8");
            multipart.addBodyPart(text);
            for (LabelValueBean file : files) {
                MimeBodyPart part = new MimeBodyPart();
                part.attachFile(new File(tempDir, file.getValue() + GSTemporaryPathUtil.DATA_EXT));
                part.setFileName(MimeUtility.encodeText(file.getLabel(), "UTF-8", "B"));
                multipart.addBodyPart(part);
            }
            msg.setContent(multipart);
        }
        Transport.send(msg);
    }
}
