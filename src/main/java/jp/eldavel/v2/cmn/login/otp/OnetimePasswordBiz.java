package jp.eldavel.v2.cmn.login.otp;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import jp.eldavel.v2.cmn.dao.AuthDao;
import jp.eldavel.v2.cmn.dao.base.CmnOtpTokenDao;
import jp.eldavel.v2.cmn.login.LoginResultModel;
import jp.eldavel.v2.cmn.model.base.CmnOtpTokenModel;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * <br>[機  能] ワンタイムパスワード認証のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 */
public class OnetimePasswordBiz {

    /** 認証の試行可能回数 */
    public static final int TRY_MAX = 5;

    /**
     * <br>[機  能] トークンが有効かを判定する
     * <br>[解  説] 存在しないか期限切れは errCode 6、試行回数超過は errCode 7
     * <br>[備  考]
     * @param token トークン
     * @param con コネクション
     * @return 判定結果
     * @throws SQLException SQL実行時例外
     */
    public LoginResultModel checkTokenLive(String token, Connection con) throws SQLException {
        LoginResultModel result = new LoginResultModel();
        CmnOtpTokenModel tokenMdl = new CmnOtpTokenDao(con).select(token);
        if (tokenMdl == null || tokenMdl.getCotLimitDate() == null
                || tokenMdl.getCotLimitDate().before(new Timestamp(System.currentTimeMillis()))) {
            result.setErrCode(6);
        } else if (tokenMdl.getCotTryCount() >= TRY_MAX) {
            result.setErrCode(7);
        }
        return result;
    }

    /**
     * <br>[機  能] ワンタイムパスワードを認証する
     * <br>[解  説] 不一致の場合は試行回数を加算して確定し errCode 8 を返す
     * <br>[備  考]
     * @param token トークン
     * @param otPass 入力されたワンタイムパスワード
     * @param con コネクション
     * @return 認証結果
     * @throws SQLException SQL実行時例外
     */
    public LoginResultModel otpAuth(String token, String otPass, Connection con)
    throws SQLException {
        LoginResultModel result = checkTokenLive(token, con);
        ActionErrors errors = new ActionErrors();
        result.setErrors(errors);
        CmnOtpTokenDao dao = new CmnOtpTokenDao(con);
        if (result.getErrCode() != 0) {
            errors.add("cmn004OtPass", new ActionMessage("error.access.double.submit"));
            return result;
        }
        CmnOtpTokenModel tokenMdl = dao.select(token);
        if (!tokenMdl.getCotPass().equals(otPass)) {
            dao.addTryCount(token);
            if (!con.getAutoCommit()) {
                con.commit();
            }
            result.setErrCode(8);
            errors.add("cmn004OtPass", new ActionMessage("error.cmn004.otpass"));
            return result;
        }
        result.setLoginUser(new AuthDao(con).selectLogin(tokenMdl.getUsrSid()));
        if (result.getLoginUser() == null) {
            errors.add("cmn004OtPass", new ActionMessage("error.access.double.submit"));
            return result;
        }
        result.setResult(true);
        return result;
    }
}
