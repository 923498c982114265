/*
 * Background jobs pair a guard, shouldRun, with the work itself, run.
 */
package cn.selmezo.sjdp.modules.background.tasks;

/**
 * 后台任务：SystemService在新线程中运行shouldRun为true的任务
 */
public interface BackgroundTask extends Runnable {

	boolean shouldRun();
}
