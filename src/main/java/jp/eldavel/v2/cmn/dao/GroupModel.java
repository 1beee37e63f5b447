package jp.eldavel.v2.cmn.dao;

/**
 * <br>[機  能] グループ(SIDと名称)のモデル
 * <br>[解  説]
 * <br>[備  考]
 */
public class GroupModel {

    /** グループSID */
    private int groupSid__ = 0;
    /** グループ名 */
    private String groupName__ = null;

    /**
     * @return groupSid
     */
    public int getGroupSid() {
        return groupSid__;
    }
    /**
     * @param groupSid groupSid
     */
    public void setGroupSid(int groupSid) {
        groupSid__ = groupSid;
    }
    /**
     * @return groupName
     */
    public String getGroupName() {
        return groupName__;
    }
    /**
     * @param groupName groupName
     */
    public void setGroupName(String groupName) {
        groupName__ = groupName;
    }
}
