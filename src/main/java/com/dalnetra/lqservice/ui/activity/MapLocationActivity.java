/*
 * Lets the user pick a location on a 2D AMap map and returns the chosen place through an EventBus
 * event. A location fix from LocationUtils, the locate button, a finished camera move or a tap on
 * a list row drives the flow. Fixes and camera moves start a paged POI search around a center
 * point, and the results refill the list shown by AddressAdapter. The isSearchData flag is shared
 * by the camera listener and the code that moves the camera, so that camera moves made by code do
 * not start a new search. The confirm button posts the selected list item and finishes.
 */
package com.dalnetra.lqservice.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.common.AddressAdapter;
import com.dalnetra.lqservice.utils.DataConversionUtils;
import com.dalnetra.lqservice.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图选择坐标
 **/
@Route(path = "/controllers/MapLocation")
public class MapLocationActivity extends BasicsImplActivity implements LocationUtils.OnLQLocationListener {

   @BindView(R.id.topbar)
   THDTopBar _topbar;
   @BindView(R.id.map)
   MapView _mMapView;
   /*
    中心坐标点
     */
   @BindView(R.id.iv_center_location)
   ImageView _ivCenterLocation;
   @BindView(R.id.iv_location)
   ImageView _ivLocation;
   @BindView(R.id.recyclerview)
   RecyclerView _mRecyclerView;

   private Marker mMarker;
   private Marker mLocationGpsMarker;
   private Marker mSelectByListMarker;
   private AMap mAMap;
   private AddressAdapter mAddressAdapter;
   private List<PoiItem> mList;
   private UiSettings mUiSettings;
   private PoiItem userSelectPoiItem;
   private PoiSearch mPoiSearch;
   private PoiSearch.Query mQuery;
   /**
    * A single listener instance serves every POI search, and each doSearchQuery call resets its
    * refresh flag.
    */
   private onPoiSearchLintener mOnPoiSearchListener;
   //搜索的所有页数
   private int searchAllPageNum;
   //下一次搜索的页码
   private int searchNowPageNum;

   /**
    * Bounces the center pin up 80 px and back over 800 ms after each camera move that starts a
    * search.
    */
   private ObjectAnimator mTransAnimator;

   public AMapLocation location;//我的坐标

   /**
    * False while the camera is moved by code (a location fix or a list tap), so the next
    * onCameraChangeFinish skips its search; that callback then sets the flag back to true.
    */
   private boolean isSearchData = false;

   private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;

   /*
   设置地图放大级始
    */
   private float zoom = 14;

   @Override
   public int initView(@Nullable Bundle savedInstanceState) {
      return R.layout.activity_map_location;
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
      initTopBar(_topbar, "位置");
      addRightTextButton(_topbar, "确认");
      // MapView needs onCreate with the saved state before getMap and before the lifecycle calls
      // forwarded below.
      _mMapView.onCreate(savedInstanceState);
      mAMap = _mMapView.getMap();
      //实例化UiSettings类对象
      mUiSettings = mAMap.getUiSettings();
      //是否显示缩放按钮
      mUiSettings.setZoomControlsEnabled(false);
      //是否显示定位按钮
      mUiSettings.setMyLocationButtonEnabled(false);
      //是否显示比例尺控件
      mUiSettings.setScaleControlsEnabled(true);
      //是否显示地位小圆点
      mAMap.setMyLocationEnabled(false);

      // The adapter shares this list object, and the search listeners refill it in place.
      mList = new ArrayList<PoiItem>();
      mAddressAdapter = new AddressAdapter(this, mList);
      _mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      _mRecyclerView.setAdapter(mAddressAdapter);

      mTransAnimator = ObjectAnimator.ofFloat(_ivCenterLocation, "translationY", 0, -80, 0);
      mTransAnimator.setDuration(800);

      // Listeners must be set before locating starts, because doSearchQuery calls
      // mOnPoiSearchListener directly and a fix can lead straight into it.
      initListener();

      addRxClick(_ivLocation);

      //调用定位方法
      LocationUtils.addLQLocationListener(this);
      // The fix arrives later through onLocationChanged.
      LocationUtils.start();
   }

   @Override
   public void onTitleRigthClick(View view) {
      //点击确定按钮
      if (mList == null || mList.size() <= 0 || mAddressAdapter == null) {
         return;
      }
      // Example: with 5 items, a stored position of 7 becomes 4 and a position of -1 becomes 0.
      int nowPosition = mAddressAdapter.getSelectPositon();
      //选中位置越界时取边界项
      if (nowPosition < 0) {
         nowPosition = 0;
      } else if (nowPosition >= mList.size()) {
         nowPosition = mList.size() - 1;
      }
      PoiItem item = mList.get(nowPosition);
      // The chosen PoiItem travels on the shared REFRESH event object and is posted under the
      // set_location tag.
      BaseEvent.CommonEvent.REFRESH.setObject(item);
      EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "set_location");
      finish();
   }

   @Override
   public void callback(BasicsResponse response, int requestCode, Object object) {

   }

   /**
    * 点击事件
    *
    * @param v
    */
   @Override
   public void onRxClick(View v) {
      switch (v.getId()) {
         case R.id.iv_location://移动到当前定位地方
            _ivLocation.setImageResource(R.mipmap.location_gps_green);
            if (mSelectByListMarker != null) {
               mSelectByListMarker.setVisible(false);
            }
            // With no fix yet, locating restarts and the map recenters once onLocationChanged
            // runs; otherwise the cached fix is reused at once.
            if (location == null) {
               LocationUtils.start();
            } else {
               doWhenLocationSucess();
            }
            break;
         default:
            break;
      }
   }

   private void initListener() {
      mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
         @Override
         public void onCameraChange(CameraPosition cameraPosition) {

         }

         /*
         重新搜索关键字，获得搜索数据列表
          */
         @Override
         public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Only moves the user makes start a search; the center of the finished camera becomes
            // the search point, with the city of the fix if there is one.
            if (cameraPosition != null && isSearchData) {
               //还原定位图标
               _ivLocation.setImageResource(R.mipmap.location_gps_black);
               //地图的放大级别
               zoom = cameraPosition.zoom;
               //把列表选中的地址隐藏
               if (mSelectByListMarker != null) {
                  mSelectByListMarker.setVisible(false);
               }
               //开始重新搜索
               doSearchQuery(true, "", location == null ? "" : location.getCity(), new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
               //执行地图中心会上下移动的动画
               startTransAnimator();
            }
            // The first finish after start-up, or after a move made by code, only re-arms the flag
            // and does not search.
            if (!isSearchData) {
               isSearchData = true;
            }
         }
      });

      mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
         @Override
         public void onMapClick(LatLng latLng) {
            // A tap on the map re-arms searching for the next camera move.
            isSearchData = true;
         }
      });
      mOnPoiSearchListener = new onPoiSearchLintener();
      mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
         @Override
         public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Only a result code of 1000 with a non-null result is used; the reverse-geocoded
            // address becomes item 0 and its POIs follow it.
            if (rCode == 1000 && regeocodeResult != null) {
               userSelectPoiItem = DataConversionUtils.changeToPoiItem(regeocodeResult);
               if (mList != null) {
                  mList.clear();
               }
               mList.addAll(regeocodeResult.getRegeocodeAddress().getPois());
               //将当前(第一项)位置添加到列表中
               if (userSelectPoiItem != null) {
                  mList.add(0, userSelectPoiItem);  //第一项位置当前位置
               }
               mAddressAdapter.setList(mList);
               _mRecyclerView.smoothScrollToPosition(0);
            }
         }

         @Override
         public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

         }
      };
      mAddressAdapter.setOnItemClickLisenter((position, view) -> {
         try {
            // Searching is disarmed so that moving to the tapped item does not replace the list it
            // came from; any failure while reading the item is only printed.
            isSearchData = false;
            _ivLocation.setImageResource(R.mipmap.location_gps_black);
            moveMapCamera(mList.get(position).getLatLonPoint().getLatitude(), mList.get(position).getLatLonPoint().getLongitude());
            refleshSelectByListMark(mList.get(position).getLatLonPoint().getLatitude(), mList.get(position).getLatLonPoint().getLongitude());
         } catch (Exception e) {
            e.printStackTrace();
         }
      });
   }


   @Override
   public void onResume() {
      super.onResume();
      _mMapView.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      _mMapView.onPause();
   }

   @Override
   protected void onSaveInstanceState(Bundle savedInstanceState) {
      super.onSaveInstanceState(savedInstanceState);
      _mMapView.onSaveInstanceState(savedInstanceState);
   }

   @Override
   protected void onDestroy() {
      // The location listener is removed before super.onDestroy, so no later fix reaches this
      // activity.
      _mMapView.onDestroy();
      LocationUtils.removeLQLocationListener(this);
      super.onDestroy();
   }

   @Override
   public void onLocationChanged(AMapLocation aMapLocation) {
      if (aMapLocation != null) {
         try {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
               location = aMapLocation;
               //地图定位到当前的地方
               doWhenLocationSucess();
            } else {
               //定位失败
               Log.e("AmapError", "location Error, ErrCode:"
                     + aMapLocation.getErrorCode() + ", errInfo:"
                     + aMapLocation.getErrorInfo());
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /*
    刷新列表中所选择位置的大头针
     */
   private void refleshSelectByListMark(double latitude, double longitude) {
      // The red marker is added once on first use; later calls only move it, and show it again
      // after the camera listener or the locate button has hidden it.
      if (mSelectByListMarker == null) {
         mSelectByListMarker = mAMap.addMarker(new MarkerOptions()
               .position(new LatLng(latitude, longitude))
               .icon(BitmapDescriptorFactory
                     .fromBitmap(BitmapFactory.decodeResource(getResources(),
                           R.mipmap.location_red)))
               .draggable(true));
      }
      mSelectByListMarker.setPosition(new LatLng(latitude, longitude));
      if (!mSelectByListMarker.isVisible()) {
         mSelectByListMarker.setVisible(true);
      }
      mAMap.invalidate();
   }

   /*
   刷新现在用户GPS定位所在处大头针
    */
   private void refleshLocationMark(double latitude, double longitude) {
      // The blue GPS marker is also added once and then only moved; nothing here ever hides it.
      if (mLocationGpsMarker == null) {
         mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
               .position(new LatLng(latitude, longitude))
               .icon(BitmapDescriptorFactory
                     .fromBitmap(BitmapFactory.decodeResource(getResources(),
                           R.mipmap.location_blue)))
               .draggable(true));
      }
      mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));
      mAMap.invalidate();
   }

   /*
     重新定位后，需要重新执行的方法，执行的顺序有先后，不要随意更改
      */
   private void doWhenLocationSucess() {
      // Clearing the flag first makes the camera finish caused by moveMapCamera skip its own
      // search, so only the refresh search started here fills the list.
      isSearchData = false;
      userSelectPoiItem = DataConversionUtils.changeToPoiItem(location);
      //开始重新搜索
      doSearchQuery(true, "", location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
      moveMapCamera(location.getLatitude(), location.getLongitude());
      //刷新现在用户GPS定位所在处大头针
      refleshLocationMark(location.getLatitude(), location.getLongitude());
   }

   /**
    * 开始进行poi搜索
    *
    * @param keyWord 搜索关键字
    * @param city    定位城市
    * @param point   中心坐标
    */
   protected void doSearchQuery(boolean isReflsh, String keyWord, String city,
                                LatLonPoint point) {


      // Pages hold 30 items.
      mQuery = new PoiSearch.Query(keyWord, "", city);
      //keyWord表示搜索的关键字，cityCode表示城市
      mQuery.setPageSize(30);
      // A refresh restarts at page 0; other calls ask for the next page. Example: once a result
      // reports 3 pages, later non-refresh calls ask for pages 1, 2 and 3, and the next call
      // reaches 4 and returns without searching.
      if (isReflsh) {
         searchNowPageNum = 0;
      } else {
         searchNowPageNum++;
      }
      if (searchNowPageNum > searchAllPageNum) {
         return;
      }
      mQuery.setPageNum(searchNowPageNum);
      mPoiSearch = new PoiSearch(this, mQuery);
      // The shared listener is told before the asynchronous search whether to clear the list;
      // results arrive in onPoiSearched.
      mOnPoiSearchListener.IsReflsh(isReflsh);
      mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);

      // With a center point, results are limited to a circle of 10,000 m around it.
      if (point != null) {
         //"开始重新搜索"
         mPoiSearch.setBound(new PoiSearch.SearchBound(point,
               10000, true));
         // 设置搜索区域为以point点为圆心，其周围10000米范围
      }
      mPoiSearch.searchPOIAsyn();
   }

   /**
    * 地图中心会上下移动的动画
    */
   private void startTransAnimator() {
      // The running check keeps back-to-back camera finishes from restarting the bounce partway
      // through.
      if (mTransAnimator != null && !mTransAnimator.isRunning()) {
         mTransAnimator.start();
      }
   }

   /**
    * Receives every POI search result; isReflsh holds the value from the most recent doSearchQuery
    * call.
    */
   class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
      /*
      刷新数据
       */
      private boolean isReflsh;

      public void IsReflsh(boolean isReflsh) {
         this.isReflsh = isReflsh;
      }

      @Override
      public void onPoiItemSearched(PoiItem poiItem, int i) {
      }

      @Override
      public void onPoiSearched(PoiResult result, int rCode) {
         if (rCode == 1000 && result != null) {
            if (result.getQuery() != null) {
               // The page count from each result bounds later next-page calls in doSearchQuery.
               searchAllPageNum = result.getPageCount();
               // Results whose query does not equal the current mQuery are dropped.
               if (result.getQuery().equals(mQuery)) {
                  // A refresh clears the list and makes the first POI the current selection; a
                  // next-page result is added to the end of the list.
                  if (isReflsh) {
                     if (mList != null) {
                        mList.clear();
                        //将搜索结果第一项作为当前选择的位置
                        if (result.getPois().size() > 0) {
                           userSelectPoiItem = result.getPois().get(0);
                        }
                     }
                  }
                  mList.addAll(result.getPois());
                  if (mAddressAdapter != null) {
                     mAddressAdapter.setList(mList);
                     _mRecyclerView.smoothScrollToPosition(0);
                  }
               }
            }
         }
      }
   }

   private void moveMapCamera(double latitude, double longitude) {
      //移动到现在点击地
      if (mAMap != null) {
         // Uses the last zoom the user settled on, which is 14 until a user camera move finishes.
         CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom);
         mAMap.animateCamera(cameraUpdate);
      }
   }

   /*
   根据经纬度，解析信息
    */
   private void getAddressInfoByLatLong(double latitude, double longitude) {
      // Reverse-geocodes the point within a 3000 m radius; the result goes to onRegeocodeSearched.
      GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
      RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 3000, GeocodeSearch.AMAP);
      mGeocodeSearch.getFromLocationAsyn(query);
      mGeocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
   }
}
