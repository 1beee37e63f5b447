package jp.eldavel.v2.wml.wml010;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.StringUtilHtml;
import jp.co.sjts.util.date.UDate;
import jp.eldavel.v2.cmn.biz.CommonBiz;
import jp.eldavel.v2.cmn.exception.TempFileException;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnBinfModel;
import jp.eldavel.v2.wml.model.base.WmlAccountModel;
import jp.eldavel.v2.wml.wml010.model.Wml010MailModel;
import jp.eldavel.v2.wml.wml010.model.Wml010SendMailModel;

/**
 * <br>[機  能] WEBメール メール一覧・送信の共通ビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class Wml010Biz {

    /**
     * <br>[機  能] 送信メールの一時ディレクトリIDを新しく払い出す
     * <br>[解  説]
     * <br>[備  考]
     * @param reqMdl リクエスト情報
     * @return 一時ディレクトリID(半角英数字)
     */
    public String getSendTempDirID(RequestModel reqMdl) {
        return "send" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * <br>[機  能] 一時ディレクトリIDが半角英数字のみかを確認する
     * <br>[解  説] パスに使用するため、それ以外の文字を含む場合は例外とする
     * <br>[備  考]
     * @param dirId 一時ディレクトリID
     * @throws TempFileException 不正なID
     */
    public void checkDirId(String dirId) throws TempFileException {
        if (dirId == null || !dirId.matches("[0-9a-zA-Z]+")) {
            throw new TempFileException("dirId: " + dirId);
        }
    }

    /**
     * <br>[機  能] 送信メールの初期値を作成する
     * <br>[解  説] 種別 1:返信 2:全員に返信 3:転送 4:一覧から返信 は元のメール(mailListの先頭)から
     *              宛先、件名(Re:/Fw:)、引用した本文を作り、転送では添付ファイルを一時ディレクトリへコピーする。
     *              本文の末尾にはアカウントの署名を付ける。宛先と件名はHTML用にエスケープする。
     * <br>[備  考]
     * @param con コネクション
     * @param accountData 送信アカウント
     * @param type 種別 0:新規
     * @param mailList 元のメール
     * @param reqMdl リクエスト情報
     * @param appRootPath アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @return 送信メールの初期値
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     * @throws TempFileException 添付ファイルが存在しない
     */
    public Wml010SendMailModel getSendMailData(Connection con, WmlAccountModel accountData,
            int type, List<Wml010MailModel> mailList, RequestModel reqMdl, String appRootPath,
            String tempDir) throws SQLException, IOException, TempFileException {
        Wml010SendMailModel sendData = new Wml010SendMailModel();
        String content = "";
        if (type != 0 && !mailList.isEmpty()) {
            Wml010MailModel mail = mailList.get(0);
            String subject = NullDefault.getString(mail.getSubject(), "");
            String prefix = (type == 3) ? "Fw: " : "Re: ";
            if (!subject.regionMatches(true, 0, prefix, 0, prefix.length())) {
                subject = prefix + subject;
            }
            sendData.setSubject(StringUtilHtml.transToHTmlForTextArea(subject));
            if (type == 3) {
                __copyTempFiles(con, mail, reqMdl, appRootPath, tempDir);
            } else {
                List<String> to = new ArrayList<String>();
                to.add(mail.getFromAddress());
                if (type == 2) {
                    String own = accountData == null ? "" : accountData.getWacAddress();
                    for (String address : __split(mail.getToAddress())) {
                        if (!address.equalsIgnoreCase(own) && !to.contains(address)) {
                            to.add(address);
                        }
                    }
                    sendData.setCc(StringUtilHtml.transToHTmlForTextArea(
                            NullDefault.getString(mail.getCcAddress(), "")));
                }
                sendData.setTo(StringUtilHtml.transToHTmlForTextArea(joinAddress(to)));
            }
            content = "\r\n\r\n" + mail.getFromAddress() + " wrote:\r\n> "
                    + NullDefault.getString(mail.getBody(), "").replace("\r\n", "\n")
                        .replace("\n", "\r\n> ");
        }
        String sign = accountData == null ? "" : NullDefault.getString(accountData.getWacSign(), "");
        if (!sign.isEmpty()) {
            content += "\r\n\r\n" + sign;
        }
        sendData.setContent(content);
        return sendData;
    }

    /**
     * <br>[機  能] 元のメールの添付ファイルを一時ディレクトリへコピーする
     * <br>[解  説]
     * <br>[備  考]
     * @param con コネクション
     * @param mail 元のメール
     * @param reqMdl リクエスト情報
     * @param appRootPath アプリケーションルートパス
     * @param tempDir 一時ディレクトリ
     * @throws SQLException SQL実行時例外
     * @throws IOException 入出力例外
     * @throws TempFileException 添付ファイルが存在しない
     */
    private void __copyTempFiles(Connection con, Wml010MailModel mail, RequestModel reqMdl,
            String appRootPath, String tempDir)
    throws SQLException, IOException, TempFileException {
        if (StringUtil.isNullZeroString(tempDir)) {
            return;
        }
        CommonBiz cmnBiz = new CommonBiz();
        String dateStr = new UDate().getDateString();
        int fileNum = 1;
        for (CmnBinfModel binMdl : cmnBiz.getBinInfo(con,
                __split(mail.getBinSids()).toArray(new String[0]), reqMdl.getDomain())) {
            cmnBiz.saveTempFile(dateStr, binMdl, appRootPath, tempDir, fileNum++);
        }
    }

    /**
     * <br>[機  能] カンマ区切りの文字列を分割する
     * <br>[解  説] 前後の空白を除き、空の要素は除く
     * <br>[備  考]
     * @param str 文字列
     * @return 要素
     */
    private static List<String> __split(String str) {
        List<String> ret = new ArrayList<String>();
        for (String value : NullDefault.getString(str, "").split(",")) {
            if (!value.trim().isEmpty()) {
                ret.add(value.trim());
            }
        }
        return ret;
    }

    /**
     * <br>[機  能] メールアドレスをカンマ区切りの文字列にする
     * <br>[解  説]
     * <br>[備  考]
     * @param addressList メールアドレス
     * @return カンマ区切りの文字列 nullは空文字
     */
    public String joinAddress(List<String> addressList) {
        return addressList == null ? "" : String.join(",", addressList);
    }
}
