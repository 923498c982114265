/*
 * Holds one city for the province, city and county picker, and setting the area JSON string also
 * parses it into the list of CountyBean objects that PCCView reads through getCountyBeans.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import cn.selmezo.sjdp.entity.BaseBean;

public class CityBean extends BaseBean implements Serializable
{
	private static final long serialVersionUID = 2014112711550000L;
	public String id;
	public String name;
	public String code;
	public String area;//里面是json格式字符串
	public List countyBeans;
	
	public String getArea()
	{
		return area;
	}

	public String getCode()
	{
		return code;
	}
	
	public List getCountyBeans()
	{
		return countyBeans;
	}

	public String getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setArea(String area)
	{
		this.area = area;
		// Parsing on each set keeps countyBeans matching area; a later setCountyBeans call
		// replaces the list without touching area.
		countyBeans = JSON.parseArray(area, CountyBean.class);
	}
	
	public void setCode(String code)
	{
		this.code = code;
	}

	public void setCountyBeans(List countyBeans)
	{
		this.countyBeans = countyBeans;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
}
