/*
 * Builds a recording schedule for the camera whose UUID and UID arrive in the intent extras, and
 * sends it to that camera. Two dialogs, backed by SelectCamearAdapter and SelectWeekAdapter,
 * collect camera numbers and weekdays into the saveCamera and saveWeek strings. Two spinners give
 * the start and end positions. Add and Delete check those inputs, expand them into 4-, 7- and
 * 24-entry arrays of 0/1 flags, and pass them through
 * SMsgAVIoctrlSetScheduleSettingReq.parseContent to sendIOCtrl before closing the screen. Each
 * dialog adapter keeps its check state in a static isSelected map that row clicks update and the
 * OK button reads.
 */
package tw.com.pelvidor.eyeSecurity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tutk.IOTC.AVIOCTRLDEFs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RecordingSetting extends Activity{
	/**
	 * Camera matched in onCreate. It stays null when no entry in MainActivity.CameraList matches;
	 * Add and Delete then skip sending but still close the screen.
	 */
	private MyCamera mCamera;
	/**
	 * Device record matched by the same UUID and UID pair from MainActivity.DeviceList.
	 */
	private DeviceInfo mDevice;
	
	private Spinner spinFromTime;
	private Spinner spinToTime;
	private ToggleButton btnMotion;
	
	private List<HashMap<String, Object>> list = null;
	private List<HashMap<String, Object>> listWeek = null;
	
	private ArrayList<String> listStr = null;
	private ArrayList<String> listStrWeek = null;
	
	/**
	 * Labels for the camera dialog. A row's position plus one is the camera number written into
	 * saveCamera, and naSaveCamera has four slots to match these four entries.
	 */
	private String name[] = { "Camear 1","Camear 2", "Camear 3", "Camear 4" };
	/**
	 * Rows of the repeat dialog. Position 0 is Sunday, matching index 0 of sWeek and of
	 * naSaveWeek.
	 */
	private String nWeek[] = {"Every Sunday","Every Monday", "Every Tuesday", "Every Wednesday", "Every Thursday", "Every Friday", "Every Saturday" };
	
	/**
	 * Holds the displayed camera list, such as "1, 3". An empty value means nothing was chosen,
	 * and Add and Delete then refuse to send.
	 */
	private String saveCamera = "";
	/**
	 * Unlike saveCamera, this holds the bare day digits, such as "03" for Sunday and Wednesday,
	 * not the displayed text.
	 */
	private String saveWeek =  "";
	
	private Button selectCamera;
	private Button selectWeek;
	
	private TextView txtSelectCamera;
	private TextView txtSelectWeek;
	
	private SelectCamearAdapter adapter = null; 
	private SelectWeekAdapter weekAdapter = null;
	
	private Button btnAdd;
	private Button btnDelete;
	private Button btnCancel;
	
	private IntentFilter filter;
	
	private ResultStateReceiver resultStateReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setTitle(getText(R.string.dialog_Recording_schedule_Setting));
		setContentView(R.layout.recording_setting);
		
		// The receiver listens for an action named after this class. It is registered here and
		// unregistered in onDestroy, so the two calls must stay paired.
		filter = new IntentFilter();
		filter.addAction(RecordingSetting.class.getName());
		
		resultStateReceiver = new ResultStateReceiver();
		this.registerReceiver(resultStateReceiver, filter);
		
		// The starting intent must carry dev_uuid and dev_uid extras. Both are compared
		// case-insensitively with each camera and device entry.
		Bundle bundle = this.getIntent().getExtras();
		String devUUID = bundle.getString ("dev_uuid");
		String devUID = bundle.getString ("dev_uid");
		
		for(MyCamera camera : MainActivity.CameraList){
			if(	devUUID.equalsIgnoreCase(camera.getUUID()) &&
				devUID.equalsIgnoreCase(camera.getUID())){
				mCamera = camera;
				break;
			}
		}
		for(DeviceInfo dev : MainActivity.DeviceList) {
			if(	devUUID.equalsIgnoreCase(dev.UUID) && 
				devUID.equalsIgnoreCase(dev.UID)){
				mDevice = dev;					
				break;
			}
		}
		
		spinFromTime = (Spinner)findViewById(R.id.SpinFromTime);
		spinToTime = (Spinner)findViewById(R.id.SpinEndTime);
		
		selectCamera = (Button)findViewById(R.id.btnSelectCamera);
		selectCamera.setOnClickListener(selectCameraClickListener);
		selectWeek =(Button)findViewById(R.id.btnSelectWeek);
		selectWeek.setOnClickListener(selectWeekClickListener);
	
		txtSelectCamera = (TextView)findViewById(R.id.txtSelectCamera);	
		txtSelectWeek = (TextView)findViewById(R.id.txtSelectWeek);
		
		btnAdd = (Button)findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(btnAddOnClickListener);
	
		btnDelete = (Button)findViewById(R.id.btnDelete);
		btnDelete.setOnClickListener(btnDeleteOnClickListener);
		
		btnCancel = (Button)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(btnCancelOnClickListener);
		
		// getLocaleLanguage returns language-country, such as "de-DE". For these five locales the
		// three action buttons use size 11 text.
		if(getLocaleLanguage().equals("de-DE") || 
		   getLocaleLanguage().equals("es-ES") || 
    	   getLocaleLanguage().equals("fr-FR") ||
    	   getLocaleLanguage().equals("it-IT") ||
    	   getLocaleLanguage().equals("ja-JP")){
			btnAdd.setTextSize(11);
			btnDelete.setTextSize(11);
			btnCancel.setTextSize(11);
		}
		
		btnMotion = (ToggleButton)findViewById(R.id.btnMotion);
		
		// The schedule is built from spinner positions, not the displayed strings. Add and Delete
		// read getSelectedItemPosition() on the start_time and to_time arrays.
		ArrayAdapter<CharSequence> adapterFromTime =  
				ArrayAdapter.createFromResource(this,  
				R.array.start_time,android.R.layout.simple_spinner_item);  
		adapterFromTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
		spinFromTime.setAdapter(adapterFromTime);  
		spinFromTime.setSelection(0);  
		spinFromTime.setEnabled(true);  
		
		ArrayAdapter<CharSequence> adapterToTime =  
				ArrayAdapter.createFromResource(this,  
				R.array.to_time ,android.R.layout.simple_spinner_item);  
		adapterToTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
		spinToTime.setAdapter(adapterToTime);  
		spinToTime.setSelection(0);  
		spinToTime.setEnabled(true);
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(resultStateReceiver);
	}
	
	/**
	 * Adapter for the camera dialog rows. Each row shows the map value under the first key, and
	 * its check box follows the static isSelected map rather than the map's checkBoxCam entry.
	 */
	public static class SelectCamearAdapter extends BaseAdapter {
		private Context context=null;
		private List<HashMap<String, Object>> list=null;
		
		private LayoutInflater mInflater = null;
		private String[] keyString = null;
		private int []idValue = null;
		private String itemString=null;
		
		/**
		 * Static, so one map is shared by every instance. Each new adapter replaces it through
		 * init(), and item clicks and the dialog buttons reach it through the adapter field.
		 */
		public static HashMap<Integer,Boolean> isSelected;
		
		public SelectCamearAdapter(Context context,
				List<HashMap<String, Object>> list,
				String[] from, int[] to) {
			this.context = context;
			this.list = list;
			
			keyString = new String[from.length];
			idValue = new int[to.length];
			System.arraycopy(from, 0, keyString, 0, from.length);
			System.arraycopy(to, 0, idValue, 0, to.length);
			mInflater = LayoutInflater.from(context);
			init();
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when one is given, otherwise inflates camera_list. The ViewHolder is
		 * stored as the view tag so the dialog's item click handler can reach the check box.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (holder == null) {
				holder = new ViewHolder();
				if(convertView == null)
					convertView = mInflater.inflate(R.layout.camera_list, null);
				
				holder.tv = (TextView)convertView.findViewById(R.id.cameraName);
				holder.cb = (CheckBox)convertView.findViewById(R.id.checkBoxCam);
				convertView.setTag(holder);
			} 
			else{
				holder = (ViewHolder)convertView.getTag();
			}    
			HashMap<String, Object> map = list.get(position);
			if (map != null) {
				itemString = (String) map.get(keyString[0]);
			    holder.tv.setText(itemString);
			}
			
			// isSelected needs a key for every position, because unboxing a missing entry throws.
			// init() seeds keys 0 through size-1.
			holder.cb.setChecked(isSelected.get(position));  
			
			return convertView;
		}

		/**
		 * Resets every row to unchecked. It runs from the constructor, so a freshly built adapter
		 * shows no selection.
		 */
		public void init() {
		    isSelected = new HashMap<Integer, Boolean>();
		    for(int i=0;i<list.size();i++) {
		        isSelected.put(i, false);
		    }
		}
		
	}
	
	/**
	 * Same logic as SelectCamearAdapter, applied to the weekday rows and reusing the camera_list
	 * row layout. Its static isSelected map is separate from the camera adapter's.
	 */
	public static class SelectWeekAdapter extends BaseAdapter {
		private Context context=null;
		private List<HashMap<String, Object>> list=null;
		
		private LayoutInflater mInflater = null;
		private String[] keyString = null;
		private int []idValue = null;
		private String itemString=null;
		
		public static HashMap<Integer,Boolean> isSelected;
		
		public SelectWeekAdapter(Context context,
				List<HashMap<String, Object>> list,
				String[] from, int[] to) {
			this.context = context;
			this.list = list;
			
			keyString = new String[from.length];
			idValue = new int[to.length];
			System.arraycopy(from, 0, keyString, 0, from.length);
			System.arraycopy(to, 0, idValue, 0, to.length);
			mInflater = LayoutInflater.from(context);
			init();
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (holder == null) {
				holder = new ViewHolder();
				if(convertView == null)
					convertView = mInflater.inflate(R.layout.camera_list, null);
				
				holder.tv = (TextView)convertView.findViewById(R.id.cameraName);
				holder.cb = (CheckBox)convertView.findViewById(R.id.checkBoxCam);
				convertView.setTag(holder);
			} 
			else{
				holder = (ViewHolder)convertView.getTag();
			}    
			HashMap<String, Object> map = list.get(position);
			if (map != null) {
				itemString = (String) map.get(keyString[0]);
			    holder.tv.setText(itemString);
			}
			
			holder.cb.setChecked(isSelected.get(position));  
			
			return convertView;
		}

		public void init() {
		    isSelected = new HashMap<Integer, Boolean>();
		    for(int i=0;i<list.size();i++) {
		        isSelected.put(i, false);
		    }
		}
		
	}
	
	/**
	 * Opens a dialog listing the four cameras. Checks are kept in the adapter's isSelected map and
	 * are copied to saveCamera and txtSelectCamera only when OK is pressed.
	 */
	private OnClickListener selectCameraClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(RecordingSetting.this, R.style.HoloAlertDialog));
			final AlertDialog dlg = builder.create();
			dlg.setTitle(getText(R.string.dialog_Camera));
			dlg.setIcon(android.R.drawable.ic_menu_more);
				
			LayoutInflater inflater = dlg.getLayoutInflater();
			View v1=inflater.inflate(R.layout.select_camera, null);
			dlg.setView(v1);
			ListView lstSelectCam = (ListView)v1.findViewById(R.id.lstSelectCam);
			
			Button btnOk = (Button)v1.findViewById(R.id.btnSelectCamOk);
			Button btnCancel = (Button)v1.findViewById(R.id.btnSelectCamCancel);
			
			// The row list is rebuilt each time the dialog opens, so earlier checks are not
			// carried over.
			list = new ArrayList<HashMap<String, Object>>();
			for(int i=0;i<name.length;i++){
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("textName", name[i]);
				map.put("checkBoxCam",false);
				list.add(map); 
				adapter = new SelectCamearAdapter(RecordingSetting.this,list,new String[] {
						"textName","checkBoxCam"},   
						new int[] { R.id.cameraName, R.id.checkBoxCam });   
				lstSelectCam.setAdapter(adapter); 
				
				listStr = new ArrayList<String>();
				 lstSelectCam.setOnItemClickListener(new OnItemClickListener(){
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						// The tag set in getView gives the row's check box. Toggling it and
						// recording the new state in isSelected keeps the screen and the map in
						// step for OK.
						ViewHolder holder = (ViewHolder)view.getTag();   
	                    holder.cb.toggle();
	                    adapter.isSelected.put(position, holder.cb.isChecked());
	                    if(holder.cb.isChecked() == true){
		                   listStr.add(name[position]);
	                    }
	                    else{
	                    	listStr.remove(name[position]);
	                    }
					}
				 });
			}
			
			btnOk.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				String selectCam = "";
				
				// Builds a digit string of 1-based camera numbers in row order. For example, rows
				// 0 and 2 checked give "13", and joining each digit with ", " then gives "1, 3".
				for (int i = 0; i < adapter.isSelected.size(); i++) {
                    if (adapter.isSelected.get(i)) {
                        selectCam = selectCam + (i + 1); 					}
                }
				
				String showCam = "";
				for(int j=0;j<selectCam.length();j++){
					if(j==(selectCam.length()-1)){
						showCam = showCam + selectCam.substring(j, j+1);
					}
					else{
						showCam = showCam + selectCam.substring(j, j+1) + ", ";
					}
				}
				
				txtSelectCamera.setText(showCam);
				saveCamera = showCam;
				dlg.dismiss();
				}
			});
			
			// Clears every checked flag and redraws the rows, but leaves saveCamera and
			// txtSelectCamera as they were last confirmed.
			btnCancel.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				for (int i = 0; i < list.size(); i++) {  
	                if (adapter.isSelected.get(i)) {  
	                	adapter.isSelected.put(i, false);  
	                	listStr.remove(name[i]);
	                } 
				}
				
				adapter.notifyDataSetChanged();  
				dlg.dismiss();
				}
			});
			
			dlg.show();
			
		}
	}; 
	
	/**
	 * Same dialog flow as the camera picker, but for weekdays. It uses SelectWeekAdapter and fills
	 * saveWeek and txtSelectWeek.
	 */
	private OnClickListener selectWeekClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(RecordingSetting.this, R.style.HoloAlertDialog));
			final AlertDialog dlg = builder.create();
			dlg.setTitle(getText(R.string.txtRepeat));
			dlg.setIcon(android.R.drawable.ic_menu_more);
				
			LayoutInflater inflater = dlg.getLayoutInflater();
			View v1=inflater.inflate(R.layout.select_camera, null);
			dlg.setView(v1);
			ListView lstSelectCam = (ListView)v1.findViewById(R.id.lstSelectCam);
			
			Button btnOk = (Button)v1.findViewById(R.id.btnSelectCamOk);
			Button btnCancel = (Button)v1.findViewById(R.id.btnSelectCamCancel);
			
			listWeek = new ArrayList<HashMap<String, Object>>();
			for(int i=0;i<nWeek.length;i++){
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("textName", nWeek[i]);
				map.put("checkBoxCam",false);
				listWeek.add(map); 
				weekAdapter = new SelectWeekAdapter(RecordingSetting.this,listWeek,new String[] {
						"textName","checkBoxCam"},   
						new int[] { R.id.cameraName, R.id.checkBoxCam });   
				lstSelectCam.setAdapter(weekAdapter); 
				
				listStrWeek = new ArrayList<String>();
				 lstSelectCam.setOnItemClickListener(new OnItemClickListener(){
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						ViewHolder holder = (ViewHolder)view.getTag();   
	                    holder.cb.toggle();
	                    weekAdapter.isSelected.put(position, holder.cb.isChecked());
	                    if(holder.cb.isChecked() == true){
	                       listStrWeek.add(nWeek[position]);
	                    }
	                    else{
	                    	listStrWeek.remove(nWeek[position]);
	                    }
					}
				 });
			}
			
			btnOk.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				String selectWeek = "";
				
				// Collects 0-based day indices; Sunday and Wednesday checked give "03". Each digit
				// indexes sWeek, so the label becomes "Sun, Wed" while saveWeek keeps "03".
				for (int i = 0; i < weekAdapter.isSelected.size(); i++) {
                    if (weekAdapter.isSelected.get(i)) {
                        selectWeek = selectWeek+i; 					
                    }
                }
				
				String showWeek = "";
				String sWeek[] = { "Sun","Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
				
				for(int j=0;j<selectWeek.length();j++){
					if(j==(selectWeek.length()-1)){
						showWeek = showWeek + sWeek[Integer.valueOf(selectWeek.substring(j, j+1))];
					}
					else{
						showWeek =showWeek + sWeek[Integer.valueOf(selectWeek.substring(j, j+1))] + ", ";
					}
				}
				
				txtSelectWeek.setText(showWeek);
				saveWeek = selectWeek;
				dlg.dismiss();
				}
			});
			
			btnCancel.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				for (int i = 0; i < listWeek.size(); i++) {  
	                if (weekAdapter.isSelected.get(i)) {  
	                	weekAdapter.isSelected.put(i, false);  
	                	listStrWeek.remove(nWeek[i]);
	                } 
				}
				
				weekAdapter.notifyDataSetChanged();  
				dlg.dismiss();
				}
			});
			
			dlg.show();
			
		}
	}; 

	/**
	 * Validates the selections, expands them into flag arrays, and sends a schedule with isSet 2
	 * when the motion toggle is on, otherwise 1.
	 */
	private OnClickListener btnAddOnClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
		
			int[] naSaveCamera = new int[4];
			int[] naSaveWeek = new int[7];			
			int[] nTimeBetween = new int [24];
			
			int nFromTime = spinFromTime.getSelectedItemPosition();
			int nToTime = spinToTime.getSelectedItemPosition();
			int isSet = 0;
		
			if(btnMotion.isChecked()){
				isSet = 2;
			}
			else{
				isSet = 1;
			}
							
			// Checks run in order: no cameras, then no days, then the time range. The first
			// failure only shows a toast and leaves the screen open. A start position of 5 with an
			// end position of 4 is the same-time case; a start of 6 with an end of 4 is the
			// earlier case.
			if(saveCamera.length() == 0){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_no_select_camera) , Toast.LENGTH_SHORT).show();
			}
			else if(saveWeek.length() == 0){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_no_select_week) , Toast.LENGTH_SHORT).show();
			}
			else if(nFromTime == (nToTime+1)){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_error_starttime_endtime_same) , Toast.LENGTH_SHORT).show();
			}
			else if(nFromTime > (nToTime+1)){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_error_starttime_endtime_earlier) , Toast.LENGTH_SHORT).show();
			}
			else{
				// Marks hours from the start position through the end position inclusive. For
				// example, a start of 2 and an end of 4 set nTimeBetween[2], [3] and [4] to 1.
				for(int i =0;i<nTimeBetween.length;i++){
					
					if(i>=nFromTime && i<nToTime+1){
						nTimeBetween[i]= 1;
					}
				
				}
				
				if(saveCamera.length()>0){
					// Strips the ", " separators so each remaining character is one camera digit.
					// "1, 3" becomes "13", which sets naSaveCamera[0] and [2].
					String sSaveCamera = saveCamera.replaceAll(",","");
									sSaveCamera = sSaveCamera.replaceAll("\\s","");
					for(int j=0;j<sSaveCamera.length();j++){
						for(int k=0;k<4;k++){
							if((Integer.valueOf(sSaveCamera.substring(j, j+1))-1)== k){
								naSaveCamera[k] = 1;
							}
						}
					}
				}
				if(saveWeek.length()>0){
					// saveWeek already holds bare digits, so each one directly indexes naSaveWeek;
					// "03" sets entries 0 and 3.
					for(int l=0;l<saveWeek.length();l++){
						for(int m=0;m<7;m++){
							if(Integer.valueOf(saveWeek.substring(l, l+1)) == m){
								naSaveWeek[m] = 1;
							}
						}
					}
				}
								
				// The saved selections are cleared only after a send, but the screen closes either
				// way.
				if(mCamera != null){
					mCamera.sendIOCtrl(0, 1042, 
							AVIOCTRLDEFs.SMsgAVIoctrlSetScheduleSettingReq.parseContent(naSaveCamera,naSaveWeek,nTimeBetween,isSet));
					saveCamera = "";
					saveWeek = "";
				}
				RecordingSetting.this.finish();
			}
		}
	};
	
	/**
	 * Uses the same validation and flag building as Add. The only difference in the request is
	 * isSet, which stays 0.
	 */
	private OnClickListener btnDeleteOnClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			
			int[] naSaveCamera = new int[4];
			int[] naSaveWeek = new int[7];			
			int[] nTimeBetween = new int [24];
			int isSet = 0;
			
			int nFromTime = spinFromTime.getSelectedItemPosition();
			int nToTime = spinToTime.getSelectedItemPosition();
			
					
			if(saveCamera.length() == 0){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_no_select_camera) , Toast.LENGTH_SHORT).show();
			}
			else if(saveWeek.length() == 0){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_no_select_week) , Toast.LENGTH_SHORT).show();
			}
			else if(nFromTime == (nToTime+1)){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_error_starttime_endtime_same) , Toast.LENGTH_SHORT).show();
			}
			else if(nFromTime > (nToTime+1)){
				Toast.makeText(RecordingSetting.this, getText(R.string.tips_error_starttime_endtime_earlier) , Toast.LENGTH_SHORT).show();
			}
			else{
				for(int i =0;i<nTimeBetween.length;i++){
					
					if(i>=nFromTime && i<nToTime+1){
						nTimeBetween[i]= 1;
					}
				}
				
				if(saveCamera.length()>0){
					String sSaveCamera = saveCamera.replaceAll(",","");
									sSaveCamera = sSaveCamera.replaceAll("\\s","");
					for(int j=0;j<sSaveCamera.length();j++){
						for(int k=0;k<4;k++){
							if((Integer.valueOf(sSaveCamera.substring(j, j+1))-1)== k){
								naSaveCamera[k] = 1;
							}
						}
					}
				}
				if(saveWeek.length()>0){
					for(int l=0;l<saveWeek.length();l++){
						for(int m=0;m<7;m++){
							if(Integer.valueOf(saveWeek.substring(l, l+1)) == m){
								naSaveWeek[m] = 1;
							}
						}
					}
				}
							
				if(mCamera != null){				
					mCamera.sendIOCtrl(0, 1042, 
							AVIOCTRLDEFs.SMsgAVIoctrlSetScheduleSettingReq.parseContent(naSaveCamera,naSaveWeek,nTimeBetween,isSet));
					saveCamera = "";
					saveWeek = "";
				}
				RecordingSetting.this.finish();
			}
		}
	};
	
	private OnClickListener btnCancelOnClickListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			RecordingSetting.this.finish();
		}
	};
	
	/**
	 * Formats the default locale as language and country joined by a hyphen, such as "ja-JP".
	 * onCreate compares the result to choose the button text size.
	 */
	public String getLocaleLanguage(){
	    Locale l = Locale.getDefault();
	    return String.format("%s-%s", l.getLanguage(),l.getCountry());
	}

	/**
	 * Receives broadcasts for the action registered in onCreate.
	 */
	private class ResultStateReceiver extends BroadcastReceiver {
			@Override
		public void onReceive(Context context, Intent intent) {
			
		}
	}
	
}
