/*
 * Three linked wheels pick a province, a city and a county, each wheel showing the items list of
 * its own adapter. At construction the layout is inflated and the wheels are filled from the first
 * province and that province's first city. When the province changes, updateCities gives the city
 * wheel a new adapter at index 0, then updateCounties does the same for the county wheel and calls
 * notifySelected. notifySelected reads each wheel's current index against these lists and reports
 * the result to the one registered listener. Each lookup works only while every wheel shows the
 * list that belongs to the item selected above it.
 */
package cn.selmezo.sjdp.common.widget.wheel.pcc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市县三级联动控件
 * 
 */
public class PCCView extends LinearLayout
{
	
	protected View view;

	/**
	 * Set by findViews; every setup and update method dereferences these, so findViews must run
	 * first.
	 */
	protected WheelView provinceWheel, cityWheel, countyWheel;
	
	protected ProvinceAdapter provinceAdapter;
	
	protected CityAdapter cityAdapter;
	
	protected CountyAdapter countyAdapter;
	
	private AddressSelectListener listener;

	public PCCView(Context context)
	{
		super(context);
		initView();
	}

	public PCCView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	
	@SuppressLint("NewApi")
	public PCCView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	protected void initView()
	{
		
		// Passing this as root attaches the inflated children to this layout, so view is this
		// layout and findViewById searches those children.
		view = LayoutInflater.from(getContext()).inflate(R.layout.view_pcc, this);
		
		findViews();
		
		setupProvinceWheel(); 
		
		setupCityWheel();
		
		setupCountyWheel();
	}
	
	/**
	 * hasCounty is false when the province has no cities; that path never reads cityAdapter.items,
	 * which would then be empty.
	 */
	protected void updateCounties(boolean hasCounty) 
	{
		if(hasCounty)
		{
			// Uses the city currently under the city wheel, so callers must set that wheel to the
			// new list first.
			List countyBeans = ((CityBean) cityAdapter.items.get(cityWheel.getCurrentItem())).getCountyBeans();
			if (countyBeans != null && countyBeans.size() > 0)
			{
				countyAdapter = new CountyAdapter(this, getContext());
				countyAdapter.items = countyBeans;
				countyWheel.setViewAdapter(countyAdapter);
				countyWheel.setCurrentItem(0);
			}
			else
			{
				countyAdapter = new CountyAdapter(this, getContext());
				countyAdapter.items = new ArrayList<Object>();
				countyWheel.setViewAdapter(countyAdapter);
				countyWheel.setCurrentItem(0);
			}
		}
		else
		{
			countyAdapter = new CountyAdapter(this, getContext());
			countyAdapter.items = new ArrayList<CountyBean>();
			countyWheel.setViewAdapter(countyAdapter);
			countyWheel.setCurrentItem(0);
		}
		
		// Errors from notifySelected, such as an index beyond a list or a failure inside the
		// listener, are printed instead of passed up to the wheel update.
		try
		{
			notifySelected();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	protected void findViews()
	{
		provinceWheel = (WheelView)view.findViewById(R.id.pcc_province_wv);
		cityWheel = (WheelView)view.findViewById(R.id.pcc_city_wv);
		countyWheel = (WheelView)view.findViewById(R.id.pcc_county_wv);
	}

	protected void setupProvinceWheel()
	{
		// Five rows show at a time; the same count is used for all three wheels.
		provinceWheel.setVisibleItems(5);
		provinceAdapter = new ProvinceAdapter(this, getContext());
		provinceAdapter.items = AddressUtil.getProvinces(getContext());
		provinceWheel.setViewAdapter(provinceAdapter);
		
		//滚轮样式
		provinceWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		provinceWheel.setWheelForeground(R.drawable.wheel_val_holo);
		
		// Shadow colours are the same grey at full, about half and zero alpha.
		provinceWheel.setShadowColors(0xfff5f5f5, 0x88f5f5f5, 0xf5f5f5);
		//监听
		provinceWheel.addChangingListener(new ProvinceListener(this));
	}
	
	protected void setupCityWheel()
	{
		cityWheel.setVisibleItems(5);
		cityAdapter = new CityAdapter(this, getContext());
		// Starts with the cities of the first province, matching the province wheel's initial
		// index 0; needs at least one province or get(0) throws.
		cityAdapter.items = ((ProvinceBean)AddressUtil.getProvinces(getContext()).get(0)).getCityBeans();
		cityWheel.setViewAdapter(cityAdapter);

		//滚轮样式
		cityWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		cityWheel.setWheelForeground(R.drawable.wheel_val_holo);
		cityWheel.setShadowColors(0xfff5f5f5, 0x88f5f5f5, 0xf5f5f5);
		
		cityWheel.addChangingListener(new CityListener(this));
	}
	
	protected void setupCountyWheel()
	{
		countyWheel.setVisibleItems(5);
		countyAdapter = new CountyAdapter(this, getContext());
		// Starts with the counties of the first city of the first province, so all three wheels
		// open at index 0 of matching lists.
		countyAdapter.items = ((CityBean)((ProvinceBean)AddressUtil.getProvinces(getContext()).get(0)).getCityBeans().get(0)).getCountyBeans();
		countyWheel.setViewAdapter(countyAdapter);
		
		//滚轮样式
		countyWheel.setWheelBackground(R.drawable.wheel_bg_holo);
		countyWheel.setWheelForeground(R.drawable.wheel_val_holo);
		countyWheel.setShadowColors(0xfff5f5f5, 0x88f5f5f5, 0xf5f5f5);
		
		//监听
		countyWheel.addChangingListener(new CountyListener(this));
		 
	}
	
	/**
	 * Each branch installs a fresh adapter and resets to index 0 so the city index is valid for
	 * the new list; both paths end in notifySelected through updateCounties.
	 */
	protected void updateCities() 
	{
		List cityBeans = ((ProvinceBean) provinceAdapter.items.get(provinceWheel.getCurrentItem())).getCityBeans();
		if (cityBeans != null && cityBeans.size() > 0)
		{
			cityAdapter = new CityAdapter(this, getContext());
			cityAdapter.items = cityBeans;
			cityWheel.setViewAdapter(cityAdapter);
			cityWheel.setCurrentItem(0);
			
			
			updateCounties(true);
		}
		else
		{
			cityAdapter = new CityAdapter(this, getContext());
			cityAdapter.items = new ArrayList<Object>();
			cityWheel.setViewAdapter(cityAdapter);
			cityWheel.setCurrentItem(0);
			
			updateCounties(false);
		}
	}
	
	/**
	 * Does nothing without a listener. For province A, city B and county C the title is "A B C"; a
	 * province without cities gives just "A" with null city and county.
	 */
	public void notifySelected(){
		if(listener != null){
			ProvinceBean pb = (ProvinceBean) provinceAdapter.items.get(provinceWheel.getCurrentItem());
			CityBean cb = null;
			if(pb.getCityBeans() != null && pb.getCityBeans().size() > 0)
				cb = (CityBean) pb.getCityBeans().get(cityWheel.getCurrentItem());
			
			CountyBean ctb = null;
			if(cb != null && cb.getCountyBeans() != null && cb.getCountyBeans().size() > 0)
				ctb = (CountyBean) cb.getCountyBeans().get(countyWheel.getCurrentItem());
			
			String title = pb.name;
			title += cb==null?"":(" " + cb.name);
			title += ctb==null?"":(" " + ctb.name);
			listener.onAddressSelected(title, pb, cb, ctb);
		}
	}
	
	/**
	 * Only one listener is kept; a new one replaces the old, and null stops reports.
	 */
	public void setOnSelectedListener(AddressSelectListener listener){
		this.listener = listener;
	}
	
	/**
	 * Turns the wheels back to the first province and reports that selection.
	 */
	public void reset(){
		provinceWheel.setCurrentItem(0);
		// updateCities also resets the city and county wheels to index 0 before reporting.
		updateCities();
	}
    
}
