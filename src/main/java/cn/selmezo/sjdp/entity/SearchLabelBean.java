/*
 * Search filter label whose money-range labels can be sorted by amount; compareTo delegates to
 * compareAmount, which ranks a pair only when both carry descCode MONEY_INT and treats every other
 * pair as equal.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class SearchLabelBean extends BaseBean implements Serializable,
		Comparable {
	private static final long	serialVersionUID	= 2014061112040000L;

	public String				cid					= "";					// 品类cid
	private String				name				= "";					// 品类分类
	private String				desc				= "";					// 品类描述
	public int					descCode			= 0;					// 品类分类描述代码

	public static final int		CATA_INT			= 1;					// 品类分类
	public static final int		PEOPLE_INT			= 2;					// 阶层分类
	public static final int		MONEY_INT			= 3;					// 金额分类

	/**
	 * Reads the digits between the first "-" (or the start) and "万", multiplies by 10000, then
	 * adds 1 for "以上" or subtracts 1 for "以下": "5-10万" gives 100000 and "50万以上" gives 500001, so
	 * comparing them returns -1.
	 */
	public int compareAmount(SearchLabelBean bean) {
		int result = 0;

		if ((getDescCode() == MONEY_INT) && (bean.getDescCode() == MONEY_INT)) {
			try {
				if (name.indexOf("万") == -1 || bean.name.indexOf("万") == -1) {
					return 0;
				}

				int s1 = name.indexOf("万");
				int s2 = bean.name.indexOf("万");
				String p1 = name.substring(name.indexOf("-") + 1, s1);
				String p2 = bean.name.substring(bean.name.indexOf("-") + 1, s2);

				int n1 = Integer.valueOf(p1) * 10000;
				int n2 = Integer.valueOf(p2) * 10000;

				if (name.indexOf("以上") != -1) {
					n1 += 1;
				} else if (name.indexOf("以下") != -1) {
					n1 -= 1;
				}

				if (bean.name.indexOf("以上") != -1) {
					n2 += 1;
				} else if (bean.name.indexOf("以下") != -1) {
					n2 -= 1;
				}

				// Equal amounts divide by zero; that exception, like a parse failure, is caught
				// and leaves 0.
				result = (n1 - n2) / Math.abs(n1 - n2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException if given anything other than a SearchLabelBean.
		return compareAmount((SearchLabelBean) another);
	}

	public String getCid() {
		return cid;
	}

	public String getDesc() {
		return desc;
	}

	public int getDescCode() {
		return descCode;
	}

	public String getName() {
		return name;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDescCode(int descCode) {
		this.descCode = descCode;
	}

	public void setName(String name) {
		this.name = name;
	}

}
