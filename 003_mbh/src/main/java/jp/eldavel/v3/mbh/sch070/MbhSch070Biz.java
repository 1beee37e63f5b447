/*
 * Builds the choices for the public-target section of the schedule add screen and writes them into
 * the parameter model passed to setInitData. The group combo starts with the group-list entry,
 * then the session user's my-groups with values prefixed "M", then plain groups by numeric SID.
 * The selected combo value comes from the model or, when empty, from the user's default display
 * group. That value decides whether a list of groups or a list of users in the chosen group is
 * offered. Targets already held in sv_publicTarget are left out of either list, and group targets
 * carry a "G" prefix there.
 */
package jp.eldavel.v3.mbh.sch070;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.sjts.util.NullDefault;
import jp.co.sjts.util.StringUtil;
import jp.eldavel.v2.cmn.biz.GroupBiz;
import jp.eldavel.v2.cmn.biz.UserBiz;
import jp.eldavel.v2.cmn.config.PluginConfig;
import jp.eldavel.v2.cmn.dao.BaseUserModel;
import jp.eldavel.v2.cmn.dao.GroupModel;
import jp.eldavel.v2.cmn.dao.base.CmnGroupmDao;
import jp.eldavel.v2.cmn.dao.base.CmnMyGroupDao;
import jp.eldavel.v2.cmn.model.RequestModel;
import jp.eldavel.v2.cmn.model.base.CmnGroupmModel;
import jp.eldavel.v2.cmn.model.base.CmnMyGroupModel;
import jp.eldavel.v2.cmn.model.base.CmnUsrmInfModel;
import jp.eldavel.v2.rsv.AbstractReserveBiz;
import jp.eldavel.v2.rsv.biz.RsvScheduleBiz;
import jp.eldavel.v2.rsv.model.other.ExtendedLabelValueModel;
import jp.eldavel.v2.sch.biz.SchCommonBiz;
import jp.eldavel.v2.struts.msg.GsMessage;

import org.apache.struts.util.LabelValueBean;

/**
 * <br>[機  能] 短縮表示スケジュール(登録画面)のビジネスロジックを行います
 * <br>[解  説]
 * <br>[備  考]
 *
 */
public class MbhSch070Biz extends AbstractReserveBiz {
    /** リクエストモデル */
    protected RequestModel reqMdl_ = null;

    /** コネクション */
    protected Connection con_ = null;

    /**コンストラクタ
    *
    * @param reqMdl RequestModel
    * @param con DB接続情報
    */
   public MbhSch070Biz(RequestModel reqMdl, Connection con) {
       // The request model and connection are kept for the lifetime of this object and used by the
       // queries below, so the caller owns the connection and its commit mode.
       reqMdl_ = reqMdl;
       con_ = con;
   }

   /**
   *
   * <br>[機  能] 初期画面設定
   * <br>[解  説]
   * <br>[備  考]
   *
   * @param paramMdl スケジュールパラメータモデル
   * @param pconfig コンフィグ
   * @throws SQLException SQL実行例外
   *
   */
  public void setInitData(MbhSch070ParamModel paramMdl, PluginConfig pconfig)
      throws SQLException {

      //公開対象グループ一覧を設定
      __setPublicTargetList(paramMdl);

  }

  /**
  *
  * <br>[機  能] 参加者選択グループコンボ一覧を取得する
  * <br>[解  説]
  * <br>[備  考]
  *
  * @param usrSid ユーザSID
  * @return グループコンボ
  * @throws SQLException SQL実行例外
  *
  */
 public List<ExtendedLabelValueModel> getGroupLabelList(int usrSid)
     throws SQLException {

     List<ExtendedLabelValueModel> labelList = null;
     RsvScheduleBiz rsvSchBiz = new RsvScheduleBiz();
     // The false flag and the lookup itself are handled by RsvScheduleBiz, and the list it returns
     // is passed back unchanged.
     labelList = rsvSchBiz.getGroupLabelForSchedule(con_, reqMdl_, usrSid, false);

     return labelList;
 }


    /**
     *
     * <br>[機  能] 公開対象のコンボ一覧を設定する
     * <br>[解  説]
     * <br>[備  考]
     *
     * @param paramMdl スケジュールフォーム
     * @throws SQLException SQL実行例外
     *
     */
    private void __setPublicTargetList(MbhSch070ParamModel paramMdl)
            throws SQLException {

        BaseUserModel usrMdl = _getSessionUserModel(reqMdl_);
        int sessionUsrSid = usrMdl.getUsrsid();

        //グループコンボを設定
        List<LabelValueBean> grpCombo = new ArrayList<LabelValueBean>();
        //ｸﾞﾙｰﾌﾟ一覧
        GsMessage gsMsg = new GsMessage(reqMdl_);
        grpCombo.add(new LabelValueBean(
                                gsMsg.getMessage("cmn.grouplist"),
                                String.valueOf(MbhSch070Form.GRPCOMBO_VALUE_GRPLIST)));

        //マイグループ一覧を取得
        CmnMyGroupDao cmgDao = new CmnMyGroupDao(con_);
        List<CmnMyGroupModel> cmgList = cmgDao.getMyGroupList(sessionUsrSid);

        for (CmnMyGroupModel cmgMdl : cmgList) {
            // The "M" prefix keeps my-group values apart from plain group SIDs in the same combo,
            // so later code can tell the two kinds apart from the string alone.
            grpCombo.add(new LabelValueBean(
                            cmgMdl.getMgpName(), "M" + String.valueOf(cmgMdl.getMgpSid())));
        }

        //グループ一覧を取得
        GroupBiz groupBiz = new GroupBiz();
        ArrayList<GroupModel> grpList = groupBiz.getGroupCombList(con_);

        for (GroupModel grpMdl : grpList) {
            grpCombo.add(new LabelValueBean(
                            grpMdl.getGroupName(), String.valueOf(grpMdl.getGroupSid())));
        }

        paramMdl.setSch040PublicGrpComboLabel(grpCombo);

        SchCommonBiz schBiz = new SchCommonBiz();
        String dfGpSidStr = schBiz.getDispDefaultGroupSidStr(con_, sessionUsrSid);

        // When the stored default is a list-type value, the group-list value is used instead, so
        // the combo opens on the group-list entry.
        if (SchCommonBiz.isDspListSid(dfGpSidStr)) {
            dfGpSidStr = MbhSch070Form.GRPCOMBO_VALUE_GRPLIST;
        }

        int dfGpSid = SchCommonBiz.getDspGroupSid(dfGpSidStr);

        //グループSID
        int dspGpSid = 0;
        boolean myGroupFlg = false;

        String dspGpSidStr = paramMdl.getSch040PublicGroupSid();
        // A value already on the model, for example after a redisplay, wins over the user's
        // default.
        if (StringUtil.isNullZeroString(dspGpSidStr)) {
            dspGpSidStr = dfGpSidStr;
        }

        //表示グループSIDがマイグループの場合
        if (RsvScheduleBiz.isMyGroupSid(dspGpSidStr)) {
            dspGpSid = RsvScheduleBiz.getDspGroupSid(dspGpSidStr);
            //画面で表示しているデフォルトのグループを変更
            paramMdl.setSch040PublicGroupSid(dspGpSidStr);
            myGroupFlg = true;
        //表示グループがグループの場合
        } else {
            // The numeric SID is parsed from the model's original field, and dfGpSid is used when
            // that field is empty or not a number.
            dspGpSid = NullDefault.getInt(paramMdl.getSch040PublicGroupSid(), dfGpSid);
            //画面で表示しているデフォルトのグループを変更
            paramMdl.setSch040PublicGroupSid(dspGpSidStr);

            CmnGroupmDao groupDao = new CmnGroupmDao(con_);
            //選択値から、対象グループのグループ名を取得
            if (dspGpSid >= 0) {
                CmnGroupmModel groupName = groupDao.select(dspGpSid);
                paramMdl.setSch070GroupName(groupName.getGrpName());
            }
        }

        //選択された公開対象を取得（スケジュール修正情報）
        String[] publicTarget = paramMdl.getSv_publicTarget();
        // The group-list choice offers groups rather than users.
        if (dspGpSidStr.equals(MbhSch070Form.GRPCOMBO_VALUE_GRPLIST)) {
            List<GroupModel> publicGroupLabel = new ArrayList<GroupModel>();
            //選択された公開グループが存在する場合、除外したラベルを作成
            if (publicTarget != null && publicTarget.length > 0) {

                // binarySearch needs a sorted array, and this sorts the model's own array in
                // place. For example, {"G3","5"} becomes {"5","G3"}, so group 3, searched as "G3",
                // is found and left out.
                Arrays.sort(publicTarget);
                for (GroupModel grpMdl : grpList) {
                    if (Arrays.binarySearch(publicTarget, "G" + grpMdl.getGroupSid()) < 0) {
                        publicGroupLabel.add(grpMdl);
                    }
                }
            } else {
                // With no chosen targets, the same list object that filled the combo is handed on
                // as is.
                publicGroupLabel = grpList;
            }

            paramMdl.setSch040PublicGroupLabel(publicGroupLabel);

        } else {
            ArrayList<Integer> usrSids = new ArrayList<Integer>();
            //除外するユーザSID
            usrSids.add(Integer.valueOf(0));

            //選択された公開ユーザが存在する場合、除外したラベルを作成
            if (publicTarget != null && publicTarget.length > 0) {
                for (String publicSid : publicTarget) {
                    // Entries without a "G" prefix are taken as numeric user SIDs, and a
                    // non-numeric one makes Integer.valueOf throw NumberFormatException.
                    if (!publicSid.startsWith("G")) {
                        usrSids.add(Integer.valueOf(publicSid));
                    }
                }
            }

            //所属ユーザ一覧を取得
            UserBiz userBiz = new UserBiz();
            // myGroupFlg tells the lookup whether dspGpSid is a my-group SID or a plain group SID.
            ArrayList<CmnUsrmInfModel> belongList =
                userBiz.getBelongUserList(
                         con_,
                         dspGpSid,
                         usrSids,
                         sessionUsrSid,
                         myGroupFlg);
            paramMdl.setSch040PublicBelongLabel(belongList);
        }
    }
}
