/*
 * Callback for a province-city-county pick from the address wheels.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

/**
 * 省市县选择回调：title为以空格连接的省市县名称，没有的级别为null
 */
public interface AddressSelectListener
{
	void onAddressSelected(String title, ProvinceBean province, CityBean city, CountyBean county);
}
