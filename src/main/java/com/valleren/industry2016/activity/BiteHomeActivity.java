/*
 * Builds a configurable home page as a support-library Fragment. It takes its layout from
 * BiteHomeParser and its content from the IndexData cached on IndustryApplication, then stacks a
 * banner, a module grid (or a ModularView), and configured "windows" into one vertical container
 * at configured positions. Window sections share windowList and mGoodsBiteHomeList and take items
 * off their heads, so the order in which sections are drawn decides which items each section gets.
 * Network requests through HttpApi report back by sending Messages to this fragment's own Handler.
 * handleMessage then fills news lists, adds recommend and consult sections, reruns a failed
 * request, or opens a category screen.
 */
package com.valleren.industry2016.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valleren.framework.util.L;
import com.valleren.framework.util.RequestListener;
import com.valleren.framework.util.StrUtil;
import com.valleren.framework.util.T;
import com.valleren.framework.util.TixaException;
import com.valleren.framework.widget.NoScrollGridView;
import com.valleren.framework.widget.NoScrollListView;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.R;
import com.valleren.industry2016.adapter.ArticleAdapter;
import com.valleren.industry2016.adapter.BrandWinAdapter;
import com.valleren.industry2016.adapter.GridAdapter;
import com.valleren.industry2016.adapter.NewsCommonAdapter;
import com.valleren.industry2016.adapter.RecommedAdapter;
import com.valleren.industry2016.adapter.WinAdapter;
import com.valleren.industry2016.adapter.WinGoodsAdapter;
import com.valleren.industry2016.api.HttpApi;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.AD;
import com.valleren.industry2016.model.Advert;
import com.valleren.industry2016.model.Article;
import com.valleren.industry2016.model.Brand;
import com.valleren.industry2016.model.Goods;
import com.valleren.industry2016.model.GoodsCata;
import com.valleren.industry2016.model.HomePageConfig;
import com.valleren.industry2016.model.IndexData;
import com.valleren.industry2016.model.IndexModularConfig;
import com.valleren.industry2016.model.Modular;
import com.valleren.industry2016.model.ModularConfig;
import com.valleren.industry2016.model.Recommed;
import com.valleren.industry2016.model.Win;
import com.valleren.industry2016.model.Window;
import com.valleren.industry2016.parser.BiteHomeParser;
import com.valleren.industry2016.util.CommonUtil;
import com.valleren.industry2016.util.FragmentUtil;
import com.valleren.industry2016.util.StatisticsUtil;
import com.valleren.industry2016.widget.BannerView;
import com.valleren.industry2016.widget.ModularView;
import com.valleren.industry2016.widget.TopBar;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Handler.Callback so that every request result arrives through handleMessage on the
 * handler's looper. This lets the view work happen there, whichever thread the RequestListener
 * callbacks run on.
 */
public class BiteHomeActivity extends Fragment implements Callback {

	/**
	 * Vertical layout that holds every section. The banner, grid and windows are inserted at their
	 * configured 1-based index minus one. The recommend and consult sections go in just before the
	 * current last child.
	 */
	private LinearLayout container;

	private Context context;
	private ArrayList<Modular> modularList = null;
	/**
	 * Module configs keyed by module type. ButtonClick and the "News" lookup in showModulars both
	 * read it.
	 */
	private SparseArray<ModularConfig> map;

	private TopBar topbar;
	private RelativeLayout mRel;
	private ImageView mSearchImg;
	private FrameLayout mFra;
	private HttpApi api;
	private String modularName;
	private IndustryApplication application;
	private ArrayList<Recommed> goodsShowCaseList;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Created when the fragment is constructed, so it is bound to that thread's Looper, and
	 * handleMessage runs there.
	 */
	private Handler handler = new Handler(this);
	/**
	 * Values compared with Window.getType() in showWindows. Any other type only gets the shared
	 * background and margin handling.
	 */
	private static final int TABLE_WINDOW = 2;
	private static final int IRREGULAR_WINDOW = 1;
	private static final int NEWSLIST_WINDOW = 3;
	private static final int NEWSLIST_PIC_WINDOW = 4;
	private static final int BRANDLIST_WINDOW = 5;
	private static final int GOODS_WINDOW = 6;
	/**
	 * Show modes read from modularConfig.getShow() and Window.getTextShow(). ENABLE_WITH_BG also
	 * adds a background drawable.
	 */
	private static final int ENABLE = 1;
	private static final int ENABLE_WITH_BG = 2;
	private static final int DISABLE = 0;
	private static final int MAX_RETRIES = 3;
	/**
	 * A single counter for the whole page. Every 1003 message adds to it, whichever request
	 * failed, and only initView resets it.
	 */
	private int retries;
	/**
	 * articleType and list describe the news window being built right now. upData copies both into
	 * finals, so a late response still fills its own window.
	 */
	private int articleType;
	private NoScrollListView list;
	private IndexData indexData;
	private String typeID;
	/**
	 * The first module of type 2 in modularList, or null. News windows take their title and
	 * article type id from it, and upData does nothing while it is null.
	 */
	private Modular newsModular;
	private ArrayList<Advert> adList;
	private BannerView banner;
	private int pageStyle;
	private ArrayList<Article> consultList = new ArrayList<Article>();
	private ArrayList<Modular> allModularList;
	/**
	 * Modules still waiting to be drawn into windows. Irregular and table windows remove entries
	 * from its head. showModulars may replace it with allModularList when the grid is disabled.
	 */
	private ArrayList<Modular> windowList;
	private IndexModularConfig modularConfig;
	private ArrayList<Window> windows;
	private View view;
	/**
	 * Layout flags from the parsed config, compared with "1". sNewLyout selects the top bar
	 * variant and newModularLyout selects ModularView over the grid.
	 */
	private String sNewLyout;
	private String backgroundColor;
	private ArrayList<Brand> brandList;
	private ArrayList<Goods> mGoodsBiteHomeList;
	private ArrayList<Goods> mGoodsGridWindowList;
	private WinGoodsAdapter mWinGoodsAdapter;
	private String newModularLyout;
	private HomePageConfig config;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent. The fragment attaches the returned view itself when
		// onCreateView returns.
		view = inflater.inflate(R.layout.ind_bit_common_scollview_layout, null);
		topbar = view.findViewById(R.id.topbar);
		mRel = view.findViewById(R.id.lyout);
		mSearchImg = view.findViewById(R.id.searchImg);
		mFra = view.findViewById(R.id.topbar_home);
		// initConfig must run before initView. It sets context and config, which every show method
		// reads, and it needs view already inflated to set the page background.
		initConfig();
		initView();
		return view;
	}

	private void initView() {
		container = view.findViewById(R.id.container);
		mSearchImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isActivity", true);
				FragmentUtil.startFragment(getActivity(), new SearchActivity(),
						bundle);
			}
		});
		// For any enterprise id other than "2070", the top bar fragment is shown. For "2070", both
		// the top bar and the search icon are hidden.
		if (!getString(R.string.enterpriseid).equals("2070")) {
			showTopbar();
		} else {
			topbar.setVisibility(View.GONE);
			mSearchImg.setVisibility(View.GONE);
		}
		// Reset before any request starts, so each new view gets the full MAX_RETRIES reruns.
		retries = 0;
		// The banner and the modules come before the windows. showModulars can point windowList at
		// allModularList, and showWindows consumes windowList, so reversing the order changes
		// which modules the windows show.
		showBanner();
		showModulars();
		// Recommended goods are requested only for enterprise id "2047" and a showcase to take them
		// from. They arrive later as message 10000.
		if (getString(R.string.enterpriseid).equals("2047")
				&& goodsShowCaseList.size() > 0) {
			getRecommendData();
		}

		// Windows are inserted last. Their configured indices count the banner and grid already in
		// the container.
		showWindows();
	}

	@Override
	public void onResume() {
		// Reports the page under a fixed tag string. The same tag is used in onPause so the two
		// calls pair up.
		StatisticsUtil.onFragmentResume(context, "首页");
		super.onResume();
	}

	@Override
	public void onPause() {
		StatisticsUtil.onFragmentPause(context, "首页");
		super.onPause();
	}

	/**
	 * Builds a three-column grid of recommended goods from the 10000 message. Tapping the header
	 * row requests goods categories, which come back as message 10002.
	 */
	private void showRecommend(ArrayList<Goods> goodsAllList) {

		View v = View.inflate(context, R.layout.ind_recommend_layout, null);
		NoScrollGridView grid_recommed = v.findViewById(R.id.gv_recommed);
		TextView tv_recommed = v.findViewById(R.id.tv_recommed);
		LinearLayout ll_recommend = v.findViewById(R.id.ll_recommend);
		ll_recommend.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getRecommendMoreData();
			}
		});
		// The title comes from the last showcase entry, the same entry whose id getRecommendData
		// requests.
		tv_recommed.setText(goodsShowCaseList.get(
				goodsShowCaseList.size() - 1).getShowCaseName());
		grid_recommed.setNumColumns(3);
		RecommedAdapter adapter = new RecommedAdapter(context, goodsAllList);
		grid_recommed.setCacheColorHint(Color.TRANSPARENT);
		grid_recommed.setAdapter(adapter);
		// Inserted before the current last child. If the container is empty, getChildCount() - 1
		// is -1, and addView then appends.
		container.addView(v, container.getChildCount() - 1);
	}

	/**
	 * Shows the articles from message 10001 under the name of the first "News" module found in
	 * showModulars.
	 */
	private void showConsult(final ArrayList<Article> consultList) {
		View v = View.inflate(context, R.layout.ind_consult_layout, null);
		TextView tv_consult = v.findViewById(R.id.tv_consult);
		tv_consult.setText(modularName);
		NoScrollListView lv_consult = v.findViewById(R.id.lv_consult);
		NewsCommonAdapter adapter = new NewsCommonAdapter(context,
				consultList, 2, 7, 0);
		lv_consult.setAdapter(adapter);
		lv_consult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Intent i = new Intent();
				i.setClass(context, NewsDetailActivity.class);
				// Reads the list passed as the parameter, not the field. Each section stays tied
				// to the data it was built with.
				i.putExtra("article", consultList.get(position));
				context.startActivity(i);
			}
		});
		container.addView(v, container.getChildCount() - 1);
	}

	/**
	 * Draws each enabled window from config.getWindows() into its own window_bg_layout view. Each
	 * view gets a type-specific body, an optional background colour and margins. It is then placed
	 * at the window's index.
	 */
	private void showWindows() {
		windows = config.getWindows();
		if (windows.size() <= 0) {
			return;
		}
		for (Window w : windows) {
			// Only windows whose show flag equals 1 are drawn. Every other value skips the window
			// without adding a view.
			if (w.getShow() != 1) {
				continue;
			}
			View v = View.inflate(context, R.layout.window_bg_layout, null);
			// The title uses the module at the head of windowList before this window removes
			// anything. It therefore names the module that fills this window's first slot.
			if (windowList != null && windowList.size() > 0) {
				if (windowList.get(0) != null) {
					showWindowTitle(w, v, windowList.get(0));
				}
			}
			RelativeLayout winContainer = v.findViewById(R.id.winContainer);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			switch (w.getType()) {
			case IRREGULAR_WINDOW:
				ArrayList<Win> wins = w.getWins();
				if (wins != null && wins.size() > 0) {
					// Each sub-window takes the head module and removes it. If windowList runs
					// out, the remaining sub-windows are skipped. For example, with three wins and
					// two pending modules, only two images appear.
					for (int i = 0; i < wins.size(); i++) {
						if (windowList != null && windowList.size() > 0) {
							showSubWindow(winContainer, wins, i, windowList.get(0));
							if (windowList.size() > 0) {
								windowList.remove(0);
							}
						}
					}
				}
				break;
			case TABLE_WINDOW:
				Win win = w.getWins().get(0);
				NoScrollGridView grid = new NoScrollGridView(context,
						win.getNumColumns());
				grid.setCacheColorHint(Color.TRANSPARENT);
				// The slot count is columns times rows. For example, 4 columns by 2 rows takes 8
				// modules off windowList, or fewer if fewer remain. A count of 0 copies the whole
				// list and removes nothing.
				int count = win.getNumColumns() * win.getRowColumns();
				final ArrayList<Modular> gridWindowList = new ArrayList<Modular>();
				if (count == 0) {
					gridWindowList.addAll(windowList);
				} else {
					for (int i = 0; i < count; i++) {
						if (windowList != null && windowList.size() > 0) {
							gridWindowList.add(windowList.get(0));
							windowList.remove(0);
						}
					}
				}
				// Every table window reads its size, margin and spacing from its first Win only.
				// The size is scaled to pixels by CommonUtil.formatScaleToPx.
				int height = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getHeight());
				int width = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getWidth());
				grid.setAdapter(new WinAdapter(context, gridWindowList, count,
						width, height, w.getWins().get(0).getMargin()));
				grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						if (gridWindowList != null
								&& gridWindowList.size() >= position) {
							ButtonClick(gridWindowList.get(position));
						}
					}
				});
				// The spacing is converted from dp, and only positive values are applied.
				// Otherwise the grid keeps its default spacing.
				if (win.getVerticalSpacing() > 0) {
					grid.setVerticalSpacing(CommonUtil.dip2px(context,
							win.getVerticalSpacing()));
				}
				winContainer.addView(grid);
				break;
			case NEWSLIST_WINDOW:
			case NEWSLIST_PIC_WINDOW:
				// articleType must be set before upData, because upData copies it into the request
				// that fills this window's list.
				articleType = w.getType();
				showWindowTitle(w, v, null);
				list = new NoScrollListView(context);
				list.setDivider(null);
				list.setCacheColorHint(Color.TRANSPARENT);
				list.setSelector(R.color.transparent);
				// The request is asynchronous, so the list is added empty. The 1001 message sets
				// its adapter later.
				upData();
				winContainer.addView(list);
				break;
			case BRANDLIST_WINDOW:
				L.e("w is " + w);
				L.e("w.getWins() is" + w.getWins().size());
				Win brandWin = w.getWins().get(0);
				NoScrollGridView brandGrid = new NoScrollGridView(context,
						brandWin.getNumColumns());
				brandGrid.setCacheColorHint(Color.TRANSPARENT);
				// The brand grid is given the whole brandList with this count, not a slice. Every
				// brand window draws from the same list.
				final int brandCount = brandWin.getNumColumns() * brandWin.getRowColumns();
				int brandHeight = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getHeight());
				int brandWidth = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getWidth());
				brandGrid.setAdapter(new BrandWinAdapter(context, brandList,
						brandCount, brandWidth, brandHeight, w.getWins().get(0).getMargin()));
				// A final copy so the click listener can reach the list.
				final ArrayList<Brand> brandWindowList = brandList;
				brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						if (brandWindowList != null
								&& brandWindowList.size() >= position) {
							Brand brand = brandWindowList.get(position);
							Bundle bundle = new Bundle();
							bundle.putString("modularName",
									brand.getBrandName());
							// The brand id is passed as a String by concatenating it with an empty
							// string. showType is fixed at "0".
							bundle.putString("brandID", brand.getId() + "");
							bundle.putString("showType", "0");
							Intent intent = new Intent(context,
									BrandDetailListActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}
				});
				if (brandWin.getVerticalSpacing() > 0) {
					brandGrid.setVerticalSpacing(CommonUtil.dip2px(context,
							brandWin.getVerticalSpacing()));
				}
				winContainer.addView(brandGrid);
				break;
			case GOODS_WINDOW:
				if (mGoodsBiteHomeList.size() < 0) {
					return;
				}
				// The goods grid uses the first Win for its columns, rows, size and margin, the
				// same way the table window does.
				Win goodsWin = w.getWins().get(0);
				NoScrollGridView goodsGrid = new NoScrollGridView(context,
						goodsWin.getNumColumns());
				goodsGrid.setCacheColorHint(Color.TRANSPARENT);
				final int goodsCount = goodsWin.getNumColumns() * goodsWin.getRowColumns();
				// The field is replaced for each goods window. After the loop, it and
				// mWinGoodsAdapter refer to the last goods window drawn.
				mGoodsGridWindowList = new ArrayList<Goods>();
				// This uses the same slicing as the table window: goodsCount goods are taken off
				// the head of mGoodsBiteHomeList, and 0 copies all of them without removing any.
				if (goodsCount == 0) {
					mGoodsGridWindowList.addAll(mGoodsBiteHomeList);
				} else {
					for (int i = 0; i < goodsCount; i++) {
						if (mGoodsBiteHomeList != null
								&& mGoodsBiteHomeList.size() > 0) {
							mGoodsGridWindowList.add(mGoodsBiteHomeList.get(0));
							mGoodsBiteHomeList.remove(0);
						}
					}
				}
				int goodsHeight = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getHeight());
				int goodsWidth = CommonUtil.formatScaleToPx(context, w.getWins()
						.get(0).getWidth());
				mWinGoodsAdapter = new WinGoodsAdapter(context,
						mGoodsGridWindowList, goodsCount, goodsWidth, goodsHeight, w
								.getWins().get(0).getMargin());
				goodsGrid.setAdapter(mWinGoodsAdapter);
				goodsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						// The clicked item is read through the adapter, not through a captured
						// list. Each grid therefore opens its own goods.
						Goods g = (Goods) parent.getAdapter().getItem(position);
						// Search type 1 opens the detail screen with the id and the goods. Type 2
						// opens it with the search URL, but only when the URL is non-empty. Any
						// other type opens the sell-info screen.
						if (g.getSearchType() == 1) {
							Bundle bundle = new Bundle();
							bundle.putString("id", g.getId() + "");
							bundle.putSerializable("goods", g);
							Intent intent = new Intent(context,
									SupplySamuluDetailFragment.class);
							intent.putExtras(bundle);
							startActivity(intent);
						} else if (g.getSearchType() == 2) {
							String url = g.getSearchUrl();
							if (StrUtil.isNotEmpty(url)) {
								Bundle bundle = new Bundle();
								bundle.putString("searchUrl", url);
								Intent intent = new Intent(context,
										SupplySamuluDetailFragment.class);
								intent.putExtras(bundle);
								startActivity(intent);
							}
						} else {
							Intent intent = new Intent(context,
									SellInfoFragment.class);
							intent.putExtra("good", g);
							intent.putExtra("isMyself", false);
							startActivity(intent);
						}

					}
				});
				if (goodsWin.getVerticalSpacing() > 0) {
					goodsGrid.setVerticalSpacing(CommonUtil.dip2px(context,
							goodsWin.getVerticalSpacing()));
				}
				winContainer.addView(goodsGrid);
				break;
			default:
				break;
			}
			String winBackground = w.getBackgroundColor();
			if (!TextUtils.isEmpty(winBackground)) {
				// convertToRGB turns the configured colour string into three channel values, used
				// as red, green and blue.
				int[] rgb = CommonUtil.convertToRGB(winBackground);
				v.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
			}
			// The four values go to setMargins in its order, which is left, top, right, bottom.
			// Each value is converted from dp to pixels.
			float[] margin = CommonUtil.parserAndConvert(w.getMargin());
			lp.setMargins(CommonUtil.dip2px(context, margin[0]),
					CommonUtil.dip2px(context, margin[1]),
					CommonUtil.dip2px(context, margin[2]),
					CommonUtil.dip2px(context, margin[3]));
			// The configured index is 1-based. For example, index 1 places the window at position
			// 0, the top. The index minus one must not exceed the number of children already
			// added.
			container.addView(v, w.getIndex() - 1, lp);
		}
	}

	/**
	 * Places wins[i] as an image inside the window's RelativeLayout, sized in scaled pixels. A tap
	 * opens the given module through ButtonClick.
	 */
	private void showSubWindow(RelativeLayout rl, ArrayList<Win> wins, int i,
			Modular modular) {
		Win win = wins.get(i);
		ImageView img = new ImageView(context);
		// Ids start at 1, so image i has id i + 1. A rule that takes an anchor uses id i, which is
		// the image before it. For example, image 2 (id 3) is positioned relative to id 2.
		img.setId(i + 1);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				CommonUtil.formatScaleToPx(context, win.getWidth()),
				CommonUtil.formatScaleToPx(context, win.getHeight()));

		// The gravity is a comma-separated list of integer RelativeLayout rule verbs. Each entry
		// is trimmed and parsed, and a non-numeric entry makes parseInt throw.
		String[] gravitys = win.getGravity().split(",");
		if (gravitys.length > 0) {
			for (String gravity : gravitys) {
				gravity = gravity.trim();
				int align = Integer.parseInt(gravity);
				// Parent-relative verbs are added with no anchor. Every other verb, such as a
				// below or right-of rule, is anchored to the previous image's id.
				if (align == RelativeLayout.ALIGN_PARENT_BOTTOM
						|| align == RelativeLayout.CENTER_HORIZONTAL
						|| align == RelativeLayout.ALIGN_PARENT_LEFT
						|| align == RelativeLayout.ALIGN_PARENT_RIGHT
						|| align == RelativeLayout.ALIGN_PARENT_TOP
						|| align == RelativeLayout.CENTER_VERTICAL
						|| align == RelativeLayout.CENTER_IN_PARENT) {
					rlp.addRule(align);
				} else {
					rlp.addRule(align, i);
				}
			}
		}
		String modularIcon = modular.getModularIcon();
		if (StrUtil.isNotEmpty(modularIcon)) {
			imageLoader
					.displayImage(StrUtil.formatUrlHasHttp(modularIcon), img,
							IndustryApplication.getInstance().getOptions());
		}
		img.setOnClickListener(new MyClickListener(modular));
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		float[] margin = CommonUtil.parserAndConvert(win.getWin_margin());
		lllp.setMargins(CommonUtil.dip2px(context, margin[0]),
				CommonUtil.dip2px(context, margin[1]),
				CommonUtil.dip2px(context, margin[2]),
				CommonUtil.dip2px(context, margin[3]));
		// The container's layout params are set again for each sub-window, so the margin of the
		// last Win processed is the one that stays.
		rl.setLayoutParams(lllp);
		// FIT_XY stretches the loaded icon to the Win's scaled width and height, ignoring its
		// aspect ratio.
		img.setScaleType(ScaleType.FIT_XY);
		rl.addView(img, rlp);
	}

	/**
	 * Styles the window's title TextView from the window's text settings. The modular argument is
	 * read only for non-news types, which is why news windows pass null.
	 */
	private void showWindowTitle(Window w, View v, Modular modular) {
		TextView tv = v.findViewById(R.id.winTitle);
		switch (w.getTextShow()) {
		case DISABLE:
			tv.setVisibility(View.GONE);
			break;
		// There is no break here. ENABLE_WITH_BG sets the title background and then falls into the
		// default branch to show and style the title like ENABLE.
		case ENABLE_WITH_BG:
			tv.setBackgroundResource(R.drawable.win_title_bg);
		default:
			tv.setVisibility(View.VISIBLE);
			if (w.getType() == NEWSLIST_WINDOW
					|| w.getType() == NEWSLIST_PIC_WINDOW) {
				if (newsModular != null) {
					if (!TextUtils.isEmpty(newsModular.getModularName())) {
						tv.setText(newsModular.getModularName());
					}
				}
			} else {
				if (!TextUtils.isEmpty(modular.getModularName())) {
					tv.setText(modular.getModularName());
				}
			}
			// A colour string that cannot be parsed is logged. The title keeps its default colour
			// and the rest of the styling continues.
			try {
				if (!TextUtils.isEmpty(w.getTextColor())) {
					int[] rgb = CommonUtil.convertToRGB(w.getTextColor());
					tv.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Sizes 1, 2 and 3 map to the big, normal and small dimensions. The pixel unit matches
			// getDimensionPixelSize. Any other value keeps the layout's size.
			switch (w.getTextSize()) {
			case 1:
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelSize(R.dimen.big_text_size));
				break;
			case 2:
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelSize(R.dimen.normal_text_size));
				break;
			case 3:
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelSize(R.dimen.small_text_size));
				break;
			default:
				break;
			}
			switch (w.getText_gravity()) {
			case 1:// 居左
				tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				// Padding is in raw pixels, not dp. It keeps left- or right-aligned text off the
				// edge.
				tv.setPadding(30, 0, 0, 0);
				break;
			case 2:// 居中
				tv.setGravity(Gravity.CENTER);
				break;
			case 3:// 居右
				tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				tv.setPadding(0, 0, 30, 0);
				break;
			default:
				break;
			}
			break;
		}

	}

	/**
	 * Draws the module area in one of two ways. When newModularLyout is "1", it adds a ModularView
	 * of all modules, but only if the list is non-empty. Otherwise it adds a configured grid, or
	 * disables the grid and gives all modules to the windows.
	 */
	private void showModulars() {
		if("1".equals(newModularLyout)){
			if(modularList.size()>0){
				ModularView modularView = new ModularView(context, modularList, map, application);
				container.addView(modularView);
			}
		}else{
		if (modularConfig.getShow() == ENABLE
				|| modularConfig.getShow() == ENABLE_WITH_BG) {
			NoScrollGridView grid = new NoScrollGridView(context,
					modularConfig.getNumColumns());
			if (modularConfig.getShow() == ENABLE_WITH_BG) {
				grid.setBackgroundResource(R.drawable.list_bg);
			}
			grid.setCacheColorHint(Color.TRANSPARENT);
			// The grid adapter gets a slot count of columns times rows, for example 5 by 2 gives
			// 10. The click handler still indexes into the full modularList.
			int count = modularConfig.getNumColumns()
					* modularConfig.getRowColumns();

			final int textShow = modularConfig.getTextShow();// 文字显示类型
			final String textColor = modularConfig.getTextColor();// 文字颜色
			grid.setAdapter(new GridAdapter(context, modularList, count,
					textShow, textColor));
			grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					if (modularList.size() >= position) {
						ButtonClick(modularList.get(position));
					}
				}
			});
			// Only the first module whose config type name is "News" starts a consult request. The
			// break stops any later News modules from requesting again.
			for (Modular modular : modularList) {
				ModularConfig mConfig = map.get(modular.getType());
				if (mConfig.getTypeName() != null
						&& mConfig.getTypeName().equals("News")) {
					modularName = modular.getModularName();
					typeID = modular.getChildType();
					getConsultData();
					break;
				}
			}
			float[] margin = CommonUtil.parserAndConvert(modularConfig
					.getMargin());

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// Set after the list_bg drawable, so a configured colour replaces that drawable as the
			// grid's background.
			String bgColor = modularConfig.getBackgroundColor();
			if (!TextUtils.isEmpty(bgColor)) {
				int[] rgb = CommonUtil.convertToRGB(bgColor);
				grid.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
			}
			lp.setMargins(CommonUtil.dip2px(context, margin[0]),
					CommonUtil.dip2px(context, margin[1]),
					CommonUtil.dip2px(context, margin[2]),
					CommonUtil.dip2px(context, margin[3]));
			container.addView(grid, modularConfig.getIndex() - 1, lp);
		} else {
			// With the grid disabled, the windows draw from allModularList instead of the
			// window-only module list.
			windowList = allModularList;
		}
		}
	}

	/**
	 * Adds the ad banner only when the config has an ad whose show flag equals 1. The banner's
	 * height is half the screen width, for example 540 for a 1080-pixel-wide screen.
	 */
	private void showBanner() {
		AD ad = config.getAd();
		if (ad == null) {
			return;
		}
		if (ad.getShow() != 1) {
			return;
		}
		banner = new BannerView(context, adList, pageStyle,
				CommonUtil.getWidthPx(context),
				CommonUtil.getWidthPx(context) / 2);
		banner.show();
		container.addView(banner, ad.getIndex() - 1);
	}

	private void showTopbar() {
		topbar.setVisibility(View.INVISIBLE);
		// Puts a HomeTopBarFragment into the topbar_home frame each time the view is built. The
		// plain topbar is first made invisible so it does not draw over the fragment.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		HomeTopBarFragment fragment = new HomeTopBarFragment();
		ft.replace(R.id.topbar_home, fragment);
		ft.commit();
		// When sNewLyout is "1", the mRel row (which holds the search icon) is shown, and the
		// fragment frame and topbar are hidden. An empty or any other value hides mRel.
		if (TextUtils.isEmpty(sNewLyout)) {
			mRel.setVisibility(View.GONE);
		} else if ("1".equals(sNewLyout)) {
			mRel.setVisibility(View.VISIBLE);
			mFra.setVisibility(View.GONE);
			topbar.setVisibility(View.GONE);
		} else {
			mRel.setVisibility(View.GONE);
		}

	}

	/**
	 * Fills every field the show methods read: data lists from the cached IndexData, layout
	 * settings from BiteHomeParser, and the page background. It also announces, with a broadcast,
	 * that the home page has started.
	 */
	private void initConfig() {
		IndustryApplication.getInstance().setFragmentManager(getFragmentManager());
		context = this.getActivity();
		Intent intent = new Intent("com.valleren.action.HomePageInitsuccess");
		context.sendBroadcast(intent);
		application = IndustryApplication.getInstance();
		map = application.getModularMap();
		indexData = application.getMainData();
		modularList = indexData.getModularList();
		goodsShowCaseList = indexData.getGoodsShowCaseList();
		windowList = indexData.getWindowModulars();
		allModularList = indexData.getModularAndWindowList();
		adList = indexData.getAdList();
		brandList = indexData.getBrandList();
		mGoodsBiteHomeList = indexData.getGoodsBiteHomeList();
		// A missing brand list is replaced with an empty one, so the brand adapter and its click
		// listener always get a list.
		if (brandList == null) {
			brandList = new ArrayList<>();
		}
		api = new HttpApi(application.getAppID());
		// Takes the first type 2 module as the news module. If none exists, newsModular stays null
		// and news windows get no data.
		for (Modular modular : modularList) {
			if (modular.getType() == 2) {
				newsModular = modular;
				break;
			}
		}
		BiteHomeParser parser = new BiteHomeParser(context);
		config = parser.parser();
		windows = config.getWindows();

		modularConfig = config.getConfig();
		backgroundColor = config.getBackgroundColor();
		sNewLyout = config.getsNewLyout();
		newModularLyout = config.getNewModularLyout();
		// The special value "image" uses the bg drawable. Any other non-empty value is parsed as a
		// colour, and a parse failure is only logged.
		if (!TextUtils.isEmpty(backgroundColor)) {

			if ("image".equals(backgroundColor)) {
				view.setBackgroundResource(R.drawable.bg);
			} else {
				try {
					int[] rgb = CommonUtil.convertToRGB(backgroundColor);
					view.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		// Always 1. It is passed to BannerView as its page style.
		pageStyle = 1;
	}

	// 响应模块点击事件
	public void ButtonClick(Modular item) {
		// The module's config is found by its type. If the config requires login and no member is
		// signed in (member id of 0 or less), the login screen opens instead. Otherwise the
		// fragment class named by formatClassName is loaded and handed, with the module's bundle,
		// to ContainerActivity. A class that cannot be found is only logged.
		ModularConfig config = map.get(item.getType());
		long showType = item.getShowType();
		int loginState = config.getLogin();
		String fragmentName = CommonUtil.formatClassName(application, config,
				showType);
		try {
			if (loginState == 1
					&& IndustryApplication.getInstance().getMemberID() <= 0) {
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("position", 0);
				startActivity(intent);
			} else {
				Bundle bundle = CommonUtil.packagModuleBundle(item);
				Intent intent = new Intent(context, ContainerActivity.class);
				intent.putExtra("fragment", Class.forName(fragmentName));
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
		} catch (Exception e) {
			L.e("首页ButtonClick错误 " + e.toString());
		}
	}

	/**
	 * 点击事件监听器
	 */
	class MyClickListener implements View.OnClickListener {
		/**
		 * Filled by either constructor. With the single-module form, m is set and position and
		 * list are unused.
		 */
		private int position;
		private ArrayList<Modular> list;
		private Modular m;

		public MyClickListener(int position, ArrayList<Modular> list) {
			this.position = position;
			this.list = list;
		}

		public MyClickListener(Modular m) {
			this.m = m;
		}

		@Override
		public void onClick(View view) {
			// A module given directly takes precedence. Otherwise the entry at position in list is
			// opened, and a null entry does nothing. Any exception is logged, so a bad click opens
			// nothing.
			try {
				if (m != null) {
					ButtonClick(m);
				} else {
					Modular item = list.get(position);
					if (item == null) {
						return;
					} else {
						ButtonClick(item);
					}
				}
			} catch (Exception e) {
				L.e("首页解析错误 " + e.toString());
			}
		}
	}

	/**
	 * Requests the articles for the news module's child type. The window's list and type are
	 * copied into finals so the 1001 message can fill that list.
	 */
	private void upData() {
		final NoScrollListView target = list;
		final int type = articleType;
		if (newsModular != null) {
			api.getArtices(7, 0, 0, newsModular.getChildType(),
					new RequestListener() {
						@Override
						public void onIOException(IOException e) {
							// An IOException only shows a toast. Unlike other failures, it sends
							// no 1003, so no retry happens.
							T.shortT(context, "未知错误:" + e.getMessage());
						}

						@Override
						public void onError(TixaException e) {
							L.e("未知错误:" + e.getMessage() + " "
									+ e.getStatusCode());
							handler.sendEmptyMessage(1003);
						}

						@Override
						public void onComplete(String response) {
							L.d("onComplete");
							if (StrUtil.isHttpException(response)) {
								handler.sendEmptyMessage(1003);
							} else {
								try {
									JSONObject json = new JSONObject(response);
									ArrayList<Article> tempData = new ArrayList<Article>();
									String st = "";
									if (json.has("articleList")) {
										st = json.optString("articleList");
									}
									// A literal "none" marks an empty result and sends 1002. If
									// articleList is missing entirely, st stays empty,
									// optJSONArray returns null, and the resulting exception sends
									// 1003.
									if (st.equals("none")) {
										handler.sendEmptyMessage(1002);
									} else {
										JSONArray array = json
												.optJSONArray("articleList");
										for (int i = 0; i < array.length(); i++) {
											JSONObject jo = array
													.optJSONObject(i);
											Article article = new Article(jo);
											tempData.add(article);
										}
										Message msg = new Message();
										// The target list and the parsed articles travel together
										// in one Object array. arg1 carries the window type for
										// ArticleAdapter.
										msg.obj = new Object[] { target, tempData };
										msg.what = 1001;
										msg.arg1 = type;
										handler.sendMessage(msg);
									}
								} catch (Exception e) {
									L.e(e.toString());
									handler.sendEmptyMessage(1003);
								}
							}
						}

					});
		}
	}

	/**
	 * Applies each request result to the views. Returning false lets the Handler fall through to
	 * its own handleMessage, which this handler does not override.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Message codes: 1001 news articles, 10000 recommended goods, 10001 consult articles,
		// 10002 goods categories. A 1003 from any request reruns upData, at most MAX_RETRIES times
		// for a page. 1002 is sent for a "none" list and has no case, so nothing changes.
		switch (msg.what) {
		case 1001:
			// Each response fills the list of the news window that asked for it, with that
			// window's type.
			final NoScrollListView list = (NoScrollListView) ((Object[]) msg.obj)[0];
			final ArrayList<Article> tempData = (ArrayList<Article>) ((Object[]) msg.obj)[1];
			// msg.arg1 is the window type that upData recorded, so picture and plain news windows
			// keep their own look.
			ArticleAdapter adapter = new ArticleAdapter(context, tempData,
					msg.arg1);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					Intent i = new Intent();
					i.setClass(context, NewsDetailActivity.class);
					// Opens the article from the list this adapter was built with, so taps never
					// mix up two news windows.
					i.putExtra("article", tempData.get(position));
					context.startActivity(i);
				}
			});
			break;
		case 1003:
			// The post-increment means the values 0, 1 and 2 pass the check. The first three 1003
			// messages each rerun upData, and later ones are ignored.
			if (retries++ < MAX_RETRIES) {
				upData();
			}
			break;
		case 10000:
			ArrayList<Goods> recommendList = (ArrayList<Goods>) msg.obj;
			showRecommend(recommendList);
			break;
		case 10001:
			// The field is replaced by the newest consult result before the section is drawn.
			consultList = (ArrayList<Article>) msg.obj;
			showConsult(consultList);
			break;

		case 10002:
			ArrayList<GoodsCata> cataData = (ArrayList<GoodsCata>) msg.obj;
			// Marks as checked the category whose name equals the literal here. The whole list is
			// then passed to ProductCataListActivity as a Serializable.
			for (GoodsCata g : cataData) {
				if (g.getCataName().equals("推荐产品")) {
					g.setChecked(true);
				}
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("cataData", cataData);
			Intent i = new Intent(context, ProductCataListActivity.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
		}
		return false;
	}

	/**
	 * Requests recommended goods for the last showcase entry. initView calls this only when that
	 * list is non-empty. Success posts 10000, and errors or unparseable replies post 1003.
	 */
	private void getRecommendData() {
		api.getRecommend(
				goodsShowCaseList.get(goodsShowCaseList.size() - 1).getID(),
				new RequestListener() {

					@Override
					public void onComplete(String response) {
						L.d("onComplete");
						if (StrUtil.isHttpException(response)) {
							handler.sendEmptyMessage(1003);
						} else {
							try {
								JSONObject json = new JSONObject(response);
								ArrayList<Goods> tempData = new ArrayList<Goods>();
								String st = "";
								if (json.has("goodsAllList")) {
									st = json.optString("goodsAllList");
								}
								if (st.equals("none")) {
									handler.sendEmptyMessage(1002);
								} else {
									JSONArray array = json
											.optJSONArray("goodsAllList");
									for (int i = 0; i < array.length(); i++) {
										JSONObject jo = array.optJSONObject(i);
										Goods goods = new Goods(jo);
										tempData.add(goods);
									}
									Message msg = new Message();
									msg.obj = tempData;
									msg.what = 10000;
									handler.sendMessage(msg);
								}
							} catch (Exception e) {
								L.e(e.toString());
								handler.sendEmptyMessage(1003);
							}
						}
					}

					@Override
					public void onIOException(IOException e) {
						// An IOException only shows a toast and sends no retry message.
						T.shortT(context, "未知错误:" + e.getMessage());
					}

					@Override
					public void onError(TixaException e) {
						L.e("未知错误:" + e.getMessage() + " " + e.getStatusCode());
						handler.sendEmptyMessage(1003);
					}

				});
	}

	/**
	 * Requests the consult articles for the typeID chosen in showModulars. Success posts 10001,
	 * and a "none" list posts 1002.
	 */
	private void getConsultData() {
		api.getArtices(7, 0, 0, typeID, new RequestListener() {
			@Override
			public void onIOException(IOException e) {
				T.shortT(context, "未知错误:" + e.getMessage());
			}

			@Override
			public void onError(TixaException e) {
				L.e("未知错误:" + e.getMessage() + " " + e.getStatusCode());
				handler.sendEmptyMessage(1003);
			}

			@Override
			public void onComplete(String response) {
				L.d("onComplete");
				if (StrUtil.isHttpException(response)) {
					handler.sendEmptyMessage(1003);
				} else {
					try {
						JSONObject json = new JSONObject(response);
						ArrayList<Article> tempData = new ArrayList<Article>();
						String st = "";
						if (json.has("articleList")) {
							st = json.optString("articleList");
						}
						if (st.equals("none")) {
							handler.sendEmptyMessage(1002);
						} else {
							JSONArray array = json.optJSONArray("articleList");
							for (int i = 0; i < array.length(); i++) {
								JSONObject jo = array.optJSONObject(i);
								Article article = new Article(jo);
								tempData.add(article);
							}
							Message msg = new Message();
							msg.obj = tempData;
							msg.what = 10001;
							handler.sendMessage(msg);
						}
					} catch (Exception e) {
						L.e(e.toString());
						handler.sendEmptyMessage(1003);
					}
				}
			}
		});
	}

	/**
	 * Requests the goods categories when the recommend header is tapped. A parsed list posts
	 * 10002, which opens the category screen.
	 */
	private void getRecommendMoreData() {
		api.getGoodsCata(20, -1, 0, new RequestListener() {
			@Override
			public void onIOException(IOException e) {
				T.shortT(context, "未知错误:" + e.getMessage());
			}

			@Override
			public void onError(TixaException e) {
				L.e("未知错误:" + e.getMessage() + " " + e.getStatusCode());
				handler.sendEmptyMessage(1003);
			}

			@Override
			public void onComplete(String response) {
				try {
					// The list is created before the response is checked. An HTTP error string
					// still sends 1003 instead of a list.
					ArrayList<GoodsCata> tempData = new ArrayList<GoodsCata>();
					if (StrUtil.isHttpException(response)) {
						handler.sendEmptyMessage(1003);
					} else {
						JSONObject json = new JSONObject(response);
						String st = "";
						if (json.has("goodsCataList")) {
							st = json.optString("goodsCataList");
						}
						if (st.equals("none")) {
							handler.sendEmptyMessage(1002);
						} else {
							// optJSONArray returns null when the key is missing or is not an
							// array. The resulting exception is caught below and sends 1003.
							JSONArray array = json.optJSONArray("goodsCataList");
							for (int i = 0; i < array.length(); i++) {
								JSONObject jo = array.optJSONObject(i);
								GoodsCata goodsCata = new GoodsCata(jo);
								tempData.add(goodsCata);
							}
							Message msg = new Message();
							msg.obj = tempData;
							msg.what = 10002;
							handler.sendMessage(msg);
						}
					}
				} catch (Exception e) {
					L.e(e.toString());
					handler.sendEmptyMessage(1003);
				}
			}
		});
	}

}
