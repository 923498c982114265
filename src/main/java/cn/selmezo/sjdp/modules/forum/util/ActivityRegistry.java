/*
 * Gives the widget package a second name for the post-screen list.
 */
package cn.selmezo.sjdp.modules.forum.util;

import java.util.List;

/**
 * Names the post screens' stack for the widgets; it is the one list of
 * cn.selmezo.sjdp.modules.forum.data.ForumActivityStack.
 */
public class ActivityRegistry {
	/**
	 * The reference is copied once, when the class loads, so it stays the same list object unless
	 * the source field is reassigned.
	 */
	public static List ForumActivityStack = cn.selmezo.sjdp.modules.forum.data.ForumActivityStack.activities;
}
