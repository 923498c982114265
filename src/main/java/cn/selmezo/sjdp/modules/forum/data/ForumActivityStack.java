/*
 * Holds, in one static list, the screens opened while a post is written, so that they can be found
 * and finished as a group.
 */
package cn.selmezo.sjdp.modules.forum.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens opened while writing a post; they are all finished together when the post is
 * sent or abandoned.
 */
public class ForumActivityStack {
	/**
	 * Raw static list that lasts as long as the process; ActivityRegistry.ForumActivityStack
	 * refers to this same list object.
	 */
	public static List activities = new ArrayList();
}
