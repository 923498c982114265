/*
 * Loads the province list once from the bundled JSON and caches it in a static field shared by all
 * callers.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市县数据：启动时从assets/data/pcc.json读入一次
 */
public class AddressUtil
{
	private static List provinces;

	public static void init(Context context)
	{
		// A failed load leaves an empty list, which also counts as loaded, so it is never retried.
		if (provinces != null)
		{
			return;
		}
		try
		{
			InputStream in = context.getAssets().open("data/pcc.json");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
			in.close();
			provinces = JSON.parseArray(out.toString("UTF-8"), ProvinceBean.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			provinces = new ArrayList();
		}
	}

	public static List getProvinces(Context context)
	{
		init(context);
		return provinces;
	}
}
