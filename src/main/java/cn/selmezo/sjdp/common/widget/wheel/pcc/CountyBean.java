/*
 * Data holder for a county's id, name and code, with getters and setters; the fields are public
 * too, so CountyAdapter reads name directly.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import java.io.Serializable;

import cn.selmezo.sjdp.entity.BaseBean;

/**
 * One county of a city.
 */
public class CountyBean extends BaseBean implements Serializable
{
	private static final long serialVersionUID = 2014112711560000L;
	public String id;
	public String name;
	public String code;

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
