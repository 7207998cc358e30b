/*
 * Shows a city list built from the bundled city.json asset and lets the user pick a city or use
 * the device's current one. At creation the views and adapter are set up first, then the parsed
 * cities are handed to the adapter, then a one-shot AMap location request starts. Areas and their
 * child cities are merged into one set and sorted by pinyin, and the side letter bar scrolls to
 * the first row of the touched letter. A tapped city, or a successfully located one, is saved
 * under both the city and area keys; a tap also closes the screen.
 */
package com.norsavia.nrcar.ui.CitySelect;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norsavia.nrcar.R;
import com.norsavia.nrcar.ui.CitySelect.adapter.CityListAdapter;
import com.norsavia.nrcar.ui.CitySelect.bean.AreasBean;
import com.norsavia.nrcar.ui.CitySelect.bean.City;
import com.norsavia.nrcar.ui.CitySelect.bean.CityPickerBean;
import com.norsavia.nrcar.ui.CitySelect.util.GsonUtil;
import com.norsavia.nrcar.ui.CitySelect.util.PinyinUtils;
import com.norsavia.nrcar.ui.CitySelect.util.ReadAssetsFileUtil;
import com.norsavia.nrcar.ui.CitySelect.widget.SideLetterBar;
import com.norsavia.nrcar.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class CityPickerActivity extends FragmentActivity {

    private ListView mListView;
    private SideLetterBar mLetterBar;
    private CityListAdapter mCityAdapter;

    /**
     * Both are replaced with new instances on every getLocation call.
     */
    public AMapLocationClient mLocationClient = null;//高德定位
    public AMapLocationClientOption mLocationOption = null;//高德定位配置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        // Order matters: initView creates the adapter that initData fills and the location
        // listener updates.
        initView();
        initData();
        getLocation();//定位

    }


    protected void initView() {
        mListView = findViewById(R.id.listview_all_city);
        TextView tvLetterOverlay = findViewById(R.id.tv_letter_overlay);
        mLetterBar = findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tvLetterOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the letter to the index of its first row, and setSelection
                // scrolls there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        // The letter listener reads mCityAdapter only when a letter is touched, by which time this
        // line has run.
        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
    }


    /**
     * 获取从json转来的数据
     */
    public void getCityData() {
        // The asset is read and parsed on every call; bean.data.areas must be present or the loop
        // below throws.
        CityPickerBean bean = GsonUtil.getBean(ReadAssetsFileUtil.getJson(this, "city.json"), CityPickerBean.class);
        // Duplicates collapse only if City defines equals and hashCode; otherwise every entry is
        // kept.
        HashSet<City> cities = new HashSet<>();
        for (AreasBean areasBean : bean.data.areas) {
            //把area放入set
            String name1 = areasBean.name;
            //去除全角空格
            name1 = name1.replace("　", "");
            // is_hot becomes true only for the value 1; any other value marks the city as not hot.
            cities.add(new City(areasBean.id, name1, PinyinUtils.getPinYin(name1), areasBean.is_hot == 1));
            for (AreasBean.ChildrenBeanX childrenBeanX : areasBean.children) {
                //把cities放入set
                cities.add(new City(childrenBeanX.id, childrenBeanX.name, PinyinUtils.getPinYin(childrenBeanX.name), childrenBeanX.is_hot == 1));
            }
        }
        //再放入list并排序
        ArrayList<City> allCities = new ArrayList<>(cities);
        // Plain string order on pinyin, so "beijing" sorts before "shanghai". Cities with equal
        // pinyin keep the unspecified order they had in the HashSet.
        Collections.sort(allCities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        //最后设置给mCityAdapter
        mCityAdapter.setData(allCities);
    }


    protected void initData() {
        getCityData();
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                Toast.makeText(CityPickerActivity.this, name, Toast.LENGTH_SHORT).show();
                // Both keys get the same picked name.
                SpUtils.getInstance(CityPickerActivity.this).putString("city", name);
                SpUtils.getInstance(CityPickerActivity.this).putString("area", name);
                finish();
            }

            @Override
            public void onLocateClick() {
                //定位中
                mCityAdapter.updateLocateState(111, null);
                getLocation();
            }
        });
    }

    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // One-shot mode, so each startLocation yields a single callback.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where no client was ever created.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    //定位监听
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is ignored and the adapter keeps its current state.
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    if (loc.getCity() != null && !loc.getCity().equals("")) {

                        //定位成功
                        mCityAdapter.updateLocateState(888, loc.getCity().replace("市", ""));
                        SpUtils.getInstance(CityPickerActivity.this).putString("city", loc.getCity());
                        SpUtils.getInstance(CityPickerActivity.this).putString("area", loc.getCity());
                    } else {
                        //定位失败
                        mCityAdapter.updateLocateState(666, null);
                    }
                    // The client is stopped only when the error code is 0, whether or not a city
                    // name came back.
                    mLocationClient.stopLocation();
                } else {
                    // A non-zero error code is shown as failure, and the code and message are
                    // logged.
                    mCityAdapter.updateLocateState(666, null);
                    Log.e("高德地图", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };


}
