/*
 * Validates a mobile login in three stages: checkParameter checks the entered ID and password
 * text, checkUserData checks the user record found for that ID, and checkUid compares the handset
 * identifier in the request with the user's registered identifiers. The first two return lists
 * that stay empty on success, and checkUid returns one message key or null. checkUid and the
 * record-based checkUserData both take the BaseUserModel from the lookup, and each treats a null
 * model differently, so the caller runs the checks in that order.
 */
package jp.eldavel.v3.mbh.cmn001;

import java.sql.Connection;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.co.sjts.util.http.BrowserUtil;
import jp.eldavel.v2.cmn.GSContext;
import jp.eldavel.v2.cmn.GSValidateUtil;
import jp.eldavel.v2.cmn.GroupSession;
import jp.eldavel.v2.cmn.dao.AuthDao;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.dao.base.CmnMblUidDao;
import jp.eldavel.v2.cmn.dao.base.CmnUsrmInfDao;
import jp.eldavel.v2.cmn.model.base.CmnMblUidModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v3.mbh.GsMobileHtmlBiz;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * <br>[機  能] モバイルログイン画面のビジネスロジック
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhCmn001Biz extends GsMobileHtmlBiz {
    /** ロガー */
    private static Log log__ = LogFactory.getLog(MbhCmn001Biz.class);

    /** バージョン情報取得用 */
    public static final String COMPLIANT_VERSION = "COMPLIANT_VERSION";

    /**
     * <br>[機  能] ログイン画面フォームのパラメータチェックを行う
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl MbhCmn001ParamModel
     * @throws Exception 実行例外
     * @return エラーリスト
     */
    public ArrayList<String> checkParameter(MbhCmn001ParamModel paramMdl)
    throws Exception {
        // The else-if chain stops at the first failing rule, so the list holds at most one
        // message. For example, an empty ID yields only LGI_1 even when the password is also
        // blank. Password rules run only after every ID rule passes, and a value of exactly 256
        // characters passes the length test.
        ArrayList<String> writeList = new ArrayList<String>();

        if (StringUtil.isNullZeroString(paramMdl.getCmn001Userid())) {
            log__.warn("ログインID 未入力エラー");
            writeList.add(super.getErrMessage("LGI_1"));
        } else if (paramMdl.getCmn001Userid().length() > 256) {
            log__.warn("パラメータ ログインID MAX桁エラー");
            writeList.add(super.getErrMessage("LGI_2"));
        } else if (!GSValidateUtil.isUseridFormat(paramMdl.getCmn001Userid())) {
            log__.warn("パラメータ ログインID フォーマットエラー");
            writeList.add(super.getErrMessage("LGI_3"));
        } else if (StringUtil.isNullZeroString(paramMdl.getCmn001Passwd())) {
            log__.warn("パラメータ パスワード 未入力エラー");
            writeList.add(super.getErrMessage("LGI_4"));
        } else if (paramMdl.getCmn001Passwd().length() > 256) {
            log__.warn("パラメータ パスワード MAX桁エラー");
            writeList.add(super.getErrMessage("LGI_5"));
        } else if (!GSValidateUtil.isPasswordFormat(paramMdl.getCmn001Passwd())) {
            log__.warn("パラメータ パスワード フォーマットエラー");
            writeList.add(super.getErrMessage("LGI_6"));
        } else {
            log__.info("パラメータチェックＯＫ。");
        }

        return writeList;
    }

    /**
     * <br>[機  能] 入力されたユーザデータのチェックを行う。
     * <br>[解  説]
     * <br>[備  考]
     * @param paramMdl MbhCmn001ParamModel
     * @param con コネクション
     * @throws Exception 実行例外
     * @return エラーリスト
     */
    public ArrayList<String> checkUserData(MbhCmn001ParamModel paramMdl, Connection con)
    throws Exception {
        // Looks the user up by login ID, passing null and false to selectLogin, then hands the
        // result to the model-based overload so both entry points apply the same rules.
        AuthDao adao = new AuthDao(con);

        BaseUserModel smodel = adao.selectLogin(paramMdl.getCmn001Userid(), null, false);

        return checkUserData(smodel, con);
    }

    /**
     * <br>[機  能] 入力されたユーザデータのチェックを行う。
     * <br>[解  説]
     * <br>[備  考]
     * @param smodel ユーザ情報
     * @param con コネクション
     * @throws Exception 実行例外
     * @return エラーリスト
     */
    public ArrayList<String> checkUserData(BaseUserModel smodel, Connection con)
    throws Exception {
        // Unlike checkParameter, these branches add the raw message keys rather than text from
        // getErrMessage, so the caller must resolve them. At most one key is added.
        ArrayList<String> writeList = new ArrayList<String>();

        if (smodel == null) {
            log__.warn("入力ID・パスワードに該当するユーザが存在しません。");
            writeList.add("LGI_7");
        } else if (__checkSystemUser(smodel)
        || smodel.getMblUse() == 1) {
            log__.warn("入力ID・パスワードに該当するユーザはモバイルの使用を認められていません。");
            writeList.add("CMN_4");
        } else if (smodel.getUsrsid() > 100
                && smodel.getUsrUkoFlg() == 1) {
            log__.warn("入力ID・パスワードに該当するユーザはログインを認められていません。");
            writeList.add("CMN_7");

        }

        return writeList;
    }

    /**
     * <br>[機  能] 入力されたUIDに対するチェックを行う
     * <br>[解  説]
     * <br>[備  考]
     * @param smodel ユーザ情報
     * @param uuid 携帯識別番号
     * @param req リクエスト
     * @param con コネクション
     * @throws Exception 実行例外
     * @return エラーリスト
     */
    public String checkUid(BaseUserModel smodel, String uuid, HttpServletRequest req,
            Connection con)
    throws Exception {

        // A null model yields no error here, so a missing user must already have been caught by
        // checkUserData.
        if (smodel == null) {
            return null;
        }

        CmnUsrmInfDao infDao = new CmnUsrmInfDao(con);
        CmnUsrmInfModel infMdl = infDao.selectUidStatus(smodel.getUsrsid());

        // Identifiers are checked only when the info row exists and usiNumCont is 1. Otherwise the
        // method falls through to null.
        if (infMdl != null && infMdl.getUsiNumCont() == 1) {

            String uid = "";
            String agent = NullDefault.getString(req.getHeader("user-agent"), "");

            //ボーダフォン用
            if (BrowserUtil.isVodafone(req) || BrowserUtil.isSoftBank(req)) {
                // The identifier is the slash-separated user-agent segment that starts with "SN".
                // The loop does not break, so the last matching segment wins. For "A/B/SN12345 X"
                // the result is "SN12345", cut at the first space.
                String[] splitAgent = agent.split("/");

                if (splitAgent != null && splitAgent.length >= 0) {
                    for (int i = 0; i < splitAgent.length; i++) {
                        if (splitAgent[i].startsWith("SN")) {
                            uid = splitAgent[i];

                            //半角空白を含む場合は空白より前を使用する
                            if (uid.indexOf(" ") > 0) {
                                uid = uid.substring(0, uid.indexOf(" "));
                            }
                        }
                    }
                }

            //AUやドコモ等 ボーダフォン以外の携帯端末の場合
            } else {
                if (BrowserUtil.isAu(req)) {
                    //au
                    log__.debug("AU端末と判定！！！！");
                    uid = req.getHeader("X-Up-Subno");
                } else if (BrowserUtil.isDocomo(req)) {
                    //docomo
                    uid = req.getHeader("user-agent");

                    // Takes "ser" plus the letters and digits after it, so "x(c100;serAB12;y)"
                    // gives "serAB12". A match at index 0 counts as not found and leaves an empty
                    // ID.
                    int begin = uid.indexOf("ser");

                    if (begin > 0) {
                        int end = begin + 3;
                        while (end < uid.length() && Character.isLetterOrDigit(uid.charAt(end))) {
                            end++;
                        }
                        uid = uid.substring(begin, end);
                    } else {
                        uid = "";
                    }
                } else if (BrowserUtil.isMobileApps(req)) {
                    //携帯アプリ
                    uid = req.getHeader("user-agent");

                    // The search for "SN(" starts at the "GsMobileApps" marker. The value is the
                    // text between "SN(" and the next ")", so "... GsMobileApps SN(XYZ9)" gives
                    // "XYZ9".
                    int begin = uid.indexOf("SN(", uid.indexOf("GsMobileApps"));

                    if (begin > 0) {
                        begin = begin + 3;
                        int end = uid.indexOf(")", begin);
                        uid = uid.substring(begin, end);
                    } else {
                        uid = "";
                    }
                } else {
                    //ＰＣ
                    uid = NullDefault.getString(uuid, "");
                }
            }

            //何も識別番号が送られてこなかった場合
            if (StringUtil.isNullZeroStringSpace(uid)) {
                log__.warn("固体識別番号が端末から送信されてきていません。");
                return "LGI_8";
            }

            //携帯自動登録しない場合
            if (infMdl.getUsiNumAutadd() == 0) {

                //識別番号チェック
                CmnMblUidDao uidDao = new CmnMblUidDao(con);
                CmnMblUidModel uidMdl = uidDao.select(smodel.getUsrsid());

                // The ID must exactly equal one of the three stored slots. A user with no
                // CmnMblUid row always gets LGI_9.
                if (uidMdl == null
                    || !(uid.equals(uidMdl.getCmuUid1())
                    || uid.equals(uidMdl.getCmuUid2())
                    || uid.equals(uidMdl.getCmuUid3()))) {
                    //未登録
                    log__.warn("固体識別番号が未登録です。");
                    return "LGI_9";
                }
            }
        }

        //エラー無し
        return null;
    }

    /**
     * <br>[機  能] システムユーザかどうか判定する
     * <br>[解  説]
     * <br>[備  考]
     * @param smodel ユーザモデル
     * @return true:システムユーザ
     */
    private boolean __checkSystemUser(BaseUserModel smodel) {
        // Null is reported as not a system user.
        if (smodel != null) {
            int userSid = smodel.getUsrsid();
            return (userSid == 0 || userSid == 1);
        }

        return false;
    }

    /**
     * <br>[機  能] 社内のコンテキストを取得する。
     * <br>[解  説]
     * <br>[備  考]
     * @return GSContext
     */
    public GSContext getGsContext() {
        return (GroupSession.getContext());
    }
}
