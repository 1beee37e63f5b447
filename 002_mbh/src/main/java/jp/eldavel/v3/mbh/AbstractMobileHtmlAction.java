package jp.eldavel.v3.mbh;

import javax.servlet.http.HttpServletRequest;

import jp.eldavel.v2.struts.AbstractGsAction;
import jp.eldavel.v3.mbh.cmn999.MbhCmn999Form;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <br>[機  能] モバイル画面アクションの基底クラス
 * <br>[解  説]
 * <br>[備  考]
 */
public abstract class AbstractMobileHtmlAction extends AbstractGsAction {

    /**
     * <br>[機  能] 二重送信を検知した場合の遷移先を返す
     * <br>[解  説] メッセージ画面を表示し、OKでログイン画面へ戻る
     * <br>[備  考]
     * @param map マッピング
     * @param req リクエスト
     * @param mobileType 端末種別 0:携帯 1:スマートフォン
     * @return 遷移先
     */
    public ActionForward getSubmitErrorPage(ActionMapping map, HttpServletRequest req,
            int mobileType) {
        String prefix = (mobileType == 0) ? "mb" : "sp";
        MbhCmn999Form cmn999Form = new MbhCmn999Form();
        cmn999Form.setType(0);
        cmn999Form.setIcon(0);
        cmn999Form.setWtarget("_top");
        cmn999Form.setUrlOK(map.findForward(prefix + "_gf_domain_logout").getPath());
        cmn999Form.setMessage(getResources(req).getMessage("error.access.double.submit"));
        req.setAttribute("mbhCmn999Form", cmn999Form);
        return map.findForward(prefix + "_gf_msg");
    }
}
