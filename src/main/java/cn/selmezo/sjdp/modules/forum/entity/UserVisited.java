/*
 * Maps one visit record to the ORMLite table user_visited, one row per stored instance, keyed by a
 * generated local id.
 */
package cn.selmezo.sjdp.modules.forum.entity;

import cn.selmezo.sjdp.entity.BaseBean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * @ClassName UserVisited
 * @Package cn.selmezo.sjdp.modules.forum.entity
 *
 * @Description 存储用户浏览记录
 */
@DatabaseTable(tableName="user_visited")
public class UserVisited extends BaseBean implements Serializable{
    /**
     * ORMLite generates this key on insert, and allowGeneratedIdInsert also lets an insert keep an
     * id already set on the object instead of generating one.
     */
    @DatabaseField(allowGeneratedIdInsert = true, generatedId = true, canBeNull = false)
    private long localDbId;             //主键
    @DatabaseField
    private String type;                //浏览类型
    public static final String FORUM = "1";
    @DatabaseField
    private String userId;              //用户ID
    @DatabaseField
    private String visitedId;           //浏览对象ID

    public long getLocalDbId() {
        return localDbId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisitedId() {
        return visitedId;
    }

    public void setLocalDbId(long localDbId) {
        this.localDbId = localDbId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitedId(String visitedId) {
        this.visitedId = visitedId;
    }

    private static final long serialVersionUID = 6390364850027131814L;
}
