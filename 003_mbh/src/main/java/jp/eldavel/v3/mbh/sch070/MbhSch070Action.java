package jp.eldavel.v3.mbh.sch070;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v3.mbh.AbstractMobileHtmlAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] 短縮表示スケジュール(公開スケジュール追加画面)
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhSch070Action extends AbstractMobileHtmlAction {

    private static Log log__ = LogFactory.getLog(MbhSch070Action.class);

    /**
     * <p>Default Constructor
     */
    public MbhSch070Action() {
    }

    /**
     *
     * <br>[機  能] アクションを実行します
     *
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return アクションフォワード
     * @throws Exception 実行時例外
     *
     */
    @Override
    public ActionForward executeAction(ActionMapping map,
            ActionForm form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con
            )
    throws Exception {

        // The form is bound to MbhSch070Form, a subclass of MbhSch040Form, so this cast relies on
        // the mapping using that form type.
        MbhSch070Form rsvform = (MbhSch070Form) form;
        //CMD
        String cmd = NullDefault.getString(req.getParameter("CMD"), "");
        // Trimmed so that surrounding whitespace still matches "back_to_menu".
        cmd = cmd.trim();

        //戻るボタン押下
        String backButton = NullDefault.getString(req.getParameter("sch070back"), "");

        //指定ユーザID
        String id = NullDefault.getString(req.getParameter("id"), "");
        log__.debug("id=" + id);
        id = id.trim();

        //メインメニューへ
        if (cmd.equals("back_to_menu")
                || !StringUtil.isNullZeroString(backButton)) {

            // The back request is checked first, so it wins even when an id or public target
            // parameter is also sent.
            log__.debug("戻るボタン押下");
            return map.findForward("sch040");
        }

        //ＩＤから遷移
        if (!StringUtil.isNullZeroString(id)) {
            // Any non-blank id, after trimming, moves to the public add screen without further
            // checks.
            log__.debug("追加ユーザid=" + id);
            return map.findForward("sch070public_add");
        }

        //公開対象パラメータが指定されている場合
        Enumeration paramNames = req.getParameterNames();
        // The first parameter name beginning with "sch040PubTarget_" forwards to the add screen;
        // its value is never read.
        while (paramNames.hasMoreElements()) {
            String val_name  = (String)paramNames.nextElement();
            if (val_name.startsWith("sch040PubTarget_")) {
                return map.findForward("sch070public_add");
            }
        }

        log__.debug("初期表示処理");
        // Reached only when there is no back request, no id and no public target parameter.
        return __doInit(map, rsvform, req, res, con);
    }
    /**
     *
     * <br>[機  能] 初期処理を行う
     *
     * <br>[解  説]
     * <br>[備  考]
     * @param map マッピング
     * @param form フォーム
     * @param req リクエスト
     * @param res レスポンス
     * @param con コネクション
     * @return アクションフォワード
     * @throws Exception 実行時例外
     *
     */
    private ActionForward __doInit(ActionMapping map,
            MbhSch070Form form,
            HttpServletRequest req,
            HttpServletResponse res,
            Connection con) throws Exception {
        try {
            // Auto-commit is on while the lookups run and is turned off again on the normal path.
            con.setAutoCommit(true);

            PluginConfig pconfig = getPluginConfigForMain(getPluginConfig(req), con, getSessionUserSid(req));

            MbhSch070ParamModel paramMdl = new MbhSch070ParamModel();
            // Form values are copied into the model before the biz fills it, and copied back
            // afterwards.
            paramMdl.setParam(form);
            MbhSch070Biz biz = new MbhSch070Biz(getRequestModel(req), con);
            biz.setInitData(paramMdl, pconfig);

            paramMdl.setFormData(form);

            con.setAutoCommit(false);
        } catch (SQLException e) {
            // The exception is logged here and rethrown unchanged.
            log__.error("SQLException", e);
            throw e;
        }

        return map.getInputForward();
    }
}
