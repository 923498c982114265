/*
 * Receives a province, city and county choice from the wheel picker, shows the picked id in the
 * district field and copies the names into the activity's store.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.wheel.pcc.AddressSelectListener;
import cn.selmezo.sjdp.common.widget.wheel.pcc.CityBean;
import cn.selmezo.sjdp.common.widget.wheel.pcc.CountyBean;
import cn.selmezo.sjdp.common.widget.wheel.pcc.ProvinceBean;
import cn.selmezo.sjdp.entity.MyStoreBean;

class CityPickedCallback implements AddressSelectListener {

	final AddNewAdressActivity activity;
	
	CityPickedCallback( AddNewAdressActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onAddressSelected(String id, ProvinceBean province, CityBean city, CountyBean county) {
		activity.districtTv.setText(id);
		// The store is created on the first pick, so a selection works before any store data
		// exists.
		if(activity.store == null){
			activity.store = new MyStoreBean();
		}
		// A null level becomes an empty string; for example, a pick with no county leaves county
		// as "" rather than null.
		activity.store.province = province == null ? "" : province.name;
		activity.store.city = city == null ? "" : city.name;
		activity.store.county = county == null ? "" : county.name;
	}
}
