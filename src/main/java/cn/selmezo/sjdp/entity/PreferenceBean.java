/*
 * Builds a tree of preference options, each with a title, a code, a child list and a link to its
 * parent, and orders sibling options that describe money ranges. Creating a node with a parent
 * appends it to that parent's child list, so the tree is linked in both directions. Sorting goes
 * through compareTo, which treats any pair it cannot read as equal.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceBean extends BaseBean implements Serializable,
		Comparable {

	private static final long serialVersionUID = 2014060513450000L;
	private String title, code;
	private List contents;
	private PreferenceBean parent;

	public PreferenceBean() {
		super();
		contents = new ArrayList<PreferenceBean>();
	}

	public PreferenceBean(PreferenceBean parent) {

		this.parent = parent;
		contents = new ArrayList<PreferenceBean>();
		// Requires a non-null parent. The child registers itself during construction, so it
		// appears in the parent's list even if the caller keeps no reference to it.
		this.parent.addChild(this);
	}

	public void addChild(PreferenceBean child) {
		if (contents != null) {
			contents.add(child);
		}
	}

	// Orders amount ranges such as "5-10万" by their upper bound; "以上"/"以下" nudge the value by one
	public int compareAmount(PreferenceBean o) {
		if (code != null && o.code != null && code.startsWith("0")
				&& o.code.startsWith("0")) {
			try {
				if (title.indexOf("万") != -1 && o.title.indexOf("万") != -1) {
					int index = title.indexOf("万"), index2 = o.title
							.indexOf("万");
					// The text after "-" up to "万" is the number, or the whole prefix when there
					// is no "-". For example, "5-10万" gives 100000, while "10万以上" gives 100000 and
					// then 100001, so it sorts after "5-10万".
					String str1 = title.substring(title.indexOf("-") + 1, index), str2 = o.title
							.substring(o.title.indexOf("-") + 1, index2);
					int value1 = Integer.valueOf(str1) * 10000, value2 = Integer
							.valueOf(str2) * 10000;
					if (title.indexOf("以上") != -1) {
						value1++;
					} else if (title.indexOf("以下") != -1) {
						value1--;
					}
					if (o.title.indexOf("以上") != -1) {
						value2++;
					} else if (o.title.indexOf("以下") != -1) {
						value2--;
					}
					// For unequal values this yields -1 or 1.
					return (value1 - value2) / Math.abs(value1 - value2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return 0;
	}

	@Override
	public int compareTo(Object another) {
		PreferenceBean o = (PreferenceBean) another;
		return compareAmount(o);
	}

	public String getCode() {
		return code;
	}

	public List getContents() {
		return contents;
	}

	public PreferenceBean getParent() {
		return parent;
	}

	public String getTitle() {
		return title;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContents(List contents) {
		this.contents = contents;
	}

	public void setParent(PreferenceBean parent) {
		this.parent = parent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
