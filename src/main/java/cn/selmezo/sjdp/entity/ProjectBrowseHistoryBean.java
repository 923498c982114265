/*
 * Maps one browsed project to a row of the ORMLite table project_browse_history. Only the four
 * fields annotated with DatabaseField are stored. serialVersionUID is static, so it never becomes
 * a column.
 */
package cn.selmezo.sjdp.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 项目浏览记录 (one row per project, keyed by its id; createtime orders the list)
 */
@DatabaseTable(tableName = "project_browse_history")
public class ProjectBrowseHistoryBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * prjectid is the table's primary key, so the table holds at most one row per project id.
	 */
	@DatabaseField(id = true)
	private String prjectid;// 项目id
	@DatabaseField
	private String projectname;// 项目名称
	@DatabaseField
	private String investment_amount;// 投资金额
	/**
	 * A long timestamp supplied by callers through setCreatetime; this class never fills it
	 * itself.
	 */
	@DatabaseField
	private long createtime;// 浏览时间

	public String getPrjectid() {
		return prjectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public String getInvestment_amount() {
		return investment_amount;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setPrjectid(String prjectid) {
		this.prjectid = prjectid;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}

	public void setInvestment_amount(String investment_amount) {
		this.investment_amount = investment_amount;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
}
