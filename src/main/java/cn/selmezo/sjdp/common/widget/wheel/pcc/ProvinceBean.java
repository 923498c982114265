/*
 * Province record whose city field holds JSON text; setting it through setCity also fills
 * cityBeans with CityBean objects.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import cn.selmezo.sjdp.entity.BaseBean;

/**
 * Holds one province and the cities parsed from its city JSON, in the way CityBean holds its
 * counties.
 */
public class ProvinceBean extends BaseBean implements Serializable
{
	private static final long serialVersionUID = 2014112711540000L;
	public String id;
	public String name;
	public String code;
	public String city;//里面是json格式字符串
	/**
	 * Raw list of CityBean, null until setCity runs.
	 */
	public List cityBeans;

	public String getCity()
	{
		return city;
	}

	public List getCityBeans()
	{
		return cityBeans;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getCode()
	{
		return code;
	}

	public void setCity(String city)
	{
		this.city = city;
		// Parsed on every call; writing the public city field directly skips this and leaves
		// cityBeans out of step.
		cityBeans = JSON.parseArray(city, CityBean.class);
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
