/*
 * Serializable text span (id, text, start offset, length) that sorts by start position and
 * round-trips through a dash-joined string.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class SpanBean extends BaseBean implements Serializable, Comparable {
	private static final long	serialVersionUID	= 2014101014420000L;

	public String				id					= "";				// 主id
	public String				txt					= "";				// 文本内容
	public int					start;									// 文本左下标
	public int					length;									// 文本长度

	// 按起始位置降序排列
	public int compareByStart(SpanBean bean) {
		// Example: this.start 3 and other start 7 give 4, so 1 is returned and this span sorts
		// after; larger starts come first.
		float compare = bean.start - start;
		if (compare > 0) {
			return 1;
		} else if (compare < 0) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Produces id-txt-start-length; id and txt must contain no "-" or deserialize will misread the
	 * fields.
	 */
	public String serialize() {
		StringBuilder sb = new StringBuilder();
		sb.append(id).append("-").append(txt).append("-").append(start)
				.append("-").append(length);

		return sb.toString();
	}

	public void deserialize(String t) {
		try {
			String[] array = t.split("-");
			id = array[0];
			txt = array[1];
			start = Integer.valueOf(array[2]);
			length = Integer.valueOf(array[3]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int compareTo(Object another) {
		return compareByStart((SpanBean) another);
	}
}
