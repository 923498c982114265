/*
 * Fetches two recommended projects over HTTP off the main thread and parses the JSON array into
 * the activity's list. It signals handler8 with 1 on success or 2 on any exception, parse errors
 * included.
 */
package cn.selmezo.sjdp.activity.greatevent;

import cn.selmezo.sjdp.entity.RecommendProject;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class RecommendLoadThread extends Thread
{
    final EventDetailActivity activity;
    
    RecommendLoadThread(EventDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        try
        {
            String response = HttpUtil.get("http://www.backend.example/review/api/v1/project/listProjectByCount?projectCount=2");
            this.activity.recommendProjects = JSON.parseArray(response, RecommendProject.class);
            this.activity.handler8.sendEmptyMessage(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.activity.handler8.sendEmptyMessage(2);
        }
    }
}
