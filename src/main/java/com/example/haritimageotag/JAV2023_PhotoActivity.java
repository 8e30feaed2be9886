/*
 * Collects one plantation record and sends it to a server. The record is built from a site photo,
 * dropdown choices, three text fields and the latest device location. A camera or gallery image is
 * decoded at a reduced size and, for camera shots, turned to match its EXIF orientation. It is
 * then saved as a quality-70 JPEG, and compressedUri holds that file. Choosing the local-body type
 * starts a chain of list fetches: tehsils, then blocks, then villages, or towns loaded straight
 * into the village list. On upload the form is checked, the JPEG is posted under a generated name,
 * and only a successful upload leads to posting the record that carries that name and the last
 * latitude/longitude.
 */
package com.example.haritimageotag;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.example.haritimageotag.Model.tblJanAndolan2023;
import com.example.haritimageotag.Remote.APIUtils;
import com.example.haritimageotag.Remote.IMyAPI;
import com.example.haritimageotag.Remote.RetrofitClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dmax.dialog.SpotsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state is held in fields. The item-click handlers write the chosen names and codes, the
 * location callback writes latitude and longitude, and onActivityResult writes compressedUri and
 * currentPhotoPath. The upload click handler reads all of them when it builds the record, so
 * whatever each field holds at that moment is what gets sent.
 */
public class JAV2023_PhotoActivity extends AppCompatActivity {
    Button UploadImageToServer;
    TextInputEditText edt_sitename;
    TextInputEditText edt_NoPlants;
    TextInputEditText edt_speciesname;
    ImageView ImageViewHolder, ImageGallary, ImageCamera;
    /**
     * Set just before each upload. The same name is sent as the multipart file name and stored in
     * the record posted afterwards, which ties the saved record to the uploaded file.
     */
    String uploadImageName;
    /**
     * Activity-result request codes, checked in onActivityResult to tell a camera capture from a
     * gallery pick. They are matched in a different callback from the permission codes below, so
     * CAMERA_INTENT_REQUEST1 sharing the value 101 with CAMERA_PERM_CODE does not mix the two
     * flows.
     */
    private static final int GALLERY_INTENT_REQUEST1 = 201;
    private static final int CAMERA_INTENT_REQUEST1 = 101;
    public static final int CAMERA_PERM_CODE = 101;
    public static final int RequestPermissionCode = 100;
    private static final int STORAGE_PERMISSION_CODE = 100;
    /**
     * First set by createImageFile to the file the camera writes to. After each processed image it
     * is replaced by the compressed file's path. CheckAllFields refuses to submit while it is
     * null.
     */
    String currentPhotoPath;
    private ArrayList<MasterScheme> masterschemeArrayList;
    private ArrayList<MasterUdhyanType> typeNameArrayList;
    private ArrayList<MasterSinchai> mastersinchaiArrayList;
    private ArrayList<MasterUdhyanLandType> landTypeArrayList;
    private ArrayList<MasterWorkType> masterWorkTypeArrayList;
    /**
     * Rebuilt by fetchTehsil on each response that passes its check, and used as the backing list
     * of the tehsil dropdown.
     */
    private ArrayList<MasterRange> tehsilArrayList;
    private ArrayList<MasterSection> blockArrayList;
    IMyAPI iMyAPI;
    CompositeDisposable compositeDisposable;
    /**
     * block_code and village_code come from the block and village selections and go into the saved
     * record. Choosing the town type or any other type sets block_code back to 0.
     */
    long scheme_id,ult_id,ust_id,ut_id,WorkTyp_code,block_code,village_code;
    /**
     * Taken from the selected tehsil item's int id, passed to fetchBlock and fetchVillage, and set
     * to 0 whenever a non-village type is chosen.
     */
    int tehsil_code;
    /**
     * These names are the selected item's toString() text, captured when an item is picked. They
     * are never read back from the view, so until an item is picked each stays null.
     */
    String landType,scheme_name,ust_name,ult_name,ut_name,WorkTyp_name,village_name;
    AutoCompleteTextView spinner_scheme,spinner_type,spinner_Tehsil,spinner_Block,spinner_Gram,spinner_surksha,spinner_sichai,spinner_land;
    /**
     * Filled by both fetchVillage and fetchNagar. The village dropdown therefore lists either
     * villages or towns, depending on the last type chosen.
     */
    private ArrayList<MasterGram> villageArrayList;
    private static final int LOCATION_PERMISSION_CODE = 101;
    /**
     * ALL_PERMISSIONS_RESULT, LOCATION_PERMISSION_CODE and CAMERA_PERM_CODE are all 101. A grant
     * with code 101 starts location updates, as onCreate, the save button and a camera grant do.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Overwritten by each location result. Until the first fix arrives they hold 0.0, and the
     * record then sends "0.0" as latitude and longitude.
     */
    double  altitude, latitude, longitude, accuracy;
    LocationTrack locationTrack;
    TextView txtlat, txtlong;
    private ArrayList<String> permissionsRejected = new ArrayList<>();

    /**
     * Content URI from FileProvider that the camera writes the full-size photo into.
     * onActivityResult reads the image back from this URI, not from the returned Intent.
     */
    private Uri photoUri;
    private Context context;
    private ArrayList<String> permissionsToRequest;
    /**
     * The two location permissions checked in onCreate; only those not yet granted are actually
     * requested.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    boolean isAllFieldsChecked = false;
    private Uri compressedUri;
    /**
     * spinnerTL1 and spinnerTL31 are shown or hidden by onTypeItemClick together with the tehsil
     * and block dropdowns, and spinnerTL3's hint is switched between village and town wording.
     */
    TextInputLayout spinnerTL1,spinnerTL3,spinnerTL31,InputLayout3,InputLayout4;
    Bitmap bitmap;
    /**
     * Distinct from every other code in the class, so a camera grant is told apart from the
     * location codes, which all share 101.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 301;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jav2023_photo);
        getSupportActionBar().setTitle("वृक्षारोपण अभियान-2026");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This client is replaced later in onCreate by APIUtils.getFileService(), so every fetch,
        // upload and save call runs through that later instance.
        iMyAPI = RetrofitClient.getInstance().create(IMyAPI.class);
        compositeDisposable = new CompositeDisposable();
        spinnerTL1=findViewById(R.id.spinnerTL1);
        spinnerTL31=findViewById(R.id.spinnerTL31);
        spinnerTL3=findViewById(R.id.spinnerTL3);
        InputLayout3=findViewById(R.id.InputLayout3);
        InputLayout4=findViewById(R.id.InputLayout4);
        spinner_Tehsil = findViewById(R.id.spinner_Tehsil);
        spinner_Block = findViewById(R.id.spinner_Block);
        spinner_Gram = findViewById(R.id.spinner_Gram);
        spinner_type = findViewById(R.id.spinner_type);
        spinner_surksha = findViewById(R.id.spinner_surksha);
        spinner_sichai= findViewById(R.id.spinner_sichai);
        spinner_scheme= findViewById(R.id.spinner_scheme);
        spinner_land= findViewById(R.id.spinner_land);
        // Each handler only stores the selection in fields or starts the next fetch. Nothing is
        // validated here; CheckAllFields does that at submit time.
        spinner_type.setOnItemClickListener(this::onTypeItemClick);
        spinner_Tehsil.setOnItemClickListener(this::onTehsilItemClick);
        spinner_Block.setOnItemClickListener(this::onBlockItemClick);
        spinner_Gram.setOnItemClickListener(this::onGramItemClick);
        spinner_surksha.setOnItemClickListener(this::onSurakshaItemClick);
        spinner_sichai.setOnItemClickListener(this::onSinchaiItemClick);
        spinner_scheme.setOnItemClickListener(this::onSchemeItemClick);
        spinner_land.setOnItemClickListener(this::onLandItemClick);
        // The only location view that is filled; the location callback writes both coordinates and
        // the accuracy into it.
        txtlat = findViewById(R.id.txtLat);
        //permission lat long
        permissions.add(ACCESS_FINE_LOCATION);
        permissions.add(ACCESS_COARSE_LOCATION);

        // Returns the entries that are not granted yet. On API 22 and below hasPermission reports
        // every permission as granted, so the list comes back empty and nothing is requested.
        permissionsToRequest = findUnAskedPermissions(permissions);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new
                        String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
        }
        // Must be set before getCurrentLocation runs, because that method registers and removes
        // callbacks on this client. Without fine location the permission request is made with code
        // 101, and its grant result starts updates in onRequestPermissionsResult.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this,
                ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already granted
            getCurrentLocation();
        } else {
            // Request permission
            ActivityCompat.requestPermissions(this,
                    new String[]{ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_CODE);
        }
        //scheme
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.sp_oth_skim, android.R.layout.simple_spinner_item);
        // Built from string-array resources, so each item is a CharSequence and the click handlers
        // store its text as the chosen value.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_scheme.setAdapter(adapter);
        //STYPE
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(this,
                R.array.sp_type, android.R.layout.simple_spinner_item);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_type.setAdapter(typeAdapter);
        //suraksha
        ArrayAdapter<CharSequence> surakshaAdapter = ArrayAdapter.createFromResource(this,
                R.array.sp_suraksha, android.R.layout.simple_spinner_item);
        surakshaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_surksha.setAdapter(surakshaAdapter);
        //sinchai
        ArrayAdapter<CharSequence> sinchaiAdapter = ArrayAdapter.createFromResource(this,
                R.array.sp_sinchai, android.R.layout.simple_spinner_item);
        sinchaiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sichai.setAdapter(sinchaiAdapter);
        //land
        ArrayAdapter<CharSequence> landAdapter = ArrayAdapter.createFromResource(this,
                R.array.sp_land, android.R.layout.simple_spinner_item);
        landAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_land.setAdapter(landAdapter);
        // Despite its name, this button does not save the form. It re-checks fine location and
        // restarts location updates, which lets the user refresh the fix before uploading.
        final Button btnSave = findViewById(R.id.btnnew);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentLocation removes the previous callback before registering a new one,
                // so repeated presses do not stack callbacks.
                JAV2023_PhotoActivity.this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(JAV2023_PhotoActivity.this);
                if (ContextCompat.checkSelfPermission(JAV2023_PhotoActivity.this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    JAV2023_PhotoActivity.this.getCurrentLocation();
                } else {

                    ActivityCompat.requestPermissions(JAV2023_PhotoActivity.this, new String[]{ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
                }
            }
        });
        ImageViewHolder = findViewById(R.id.imageView);
        ImageCamera = findViewById(R.id.imageViewC1);
        ImageGallary = findViewById(R.id.imageViewG1);
        UploadImageToServer = findViewById(R.id.button2);
        // Both buttons lead to onActivityResult, which produces compressedUri; the upload cannot
        // pass validation until one of them has returned an image.
        ImageCamera.setOnClickListener(v -> openCamera());
        ImageGallary.setOnClickListener(v -> openGallery());
        // Replaces the client created at the start of onCreate; all network calls below and in the
        // fetch methods use this one.
        iMyAPI = APIUtils.getFileService();
        UploadImageToServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three text fields are looked up here, on each click, before CheckAllFields
                // reads them. That method would fail on a null field if it ran before these
                // assignments.
                edt_sitename = findViewById(R.id.edt_sitename);
                edt_NoPlants = findViewById(R.id.edt_NoPlants);
                edt_speciesname = findViewById(R.id.edt_speciesname);
                // Progress dialog shared by the upload and save callbacks below, which hide or
                // dismiss it on each outcome.
                final AlertDialog dialog = new SpotsDialog(JAV2023_PhotoActivity.this);
// check all fields before submitting a form
                isAllFieldsChecked = CheckAllFields();
                if(isAllFieldsChecked) {
                    dialog.show();
                    // CheckAllFields has already ensured compressedUri is non-null. getPath()
                    // works here because the URI was made with Uri.fromFile.
                    File file = new File(compressedUri.getPath());
                    long fileSize = file.length();
                    // The limit is 2,100,000 bytes. A 1,950,000-byte JPEG goes on to upload, while
                    // a 2,200,000-byte one stops here with the toast and nothing is sent.
                    if (fileSize > 2100000) {
                        Toast.makeText(JAV2023_PhotoActivity.this, "Site photo must be less than 2 MB", Toast.LENGTH_SHORT).show();
                        dialog.hide();
                        return;
                    }

// Random name for each uploaded image
                    String imageUniqueId = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
                    uploadImageName = imageUniqueId + ".jpg";
                    RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
//Now passing file to the API.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("reducedFile", uploadImageName, fbody);
                    // Runs asynchronously. Retrofit delivers the callback on the Android main
                    // thread, so the toasts and dialog calls inside are allowed.
                    iMyAPI.upload_jav2025(body).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            // The record is saved only after a 2xx upload response, so a stored
                            // record never names a file whose upload was refused.
                            if (response.isSuccessful()) {
                                // The signed-in user's master id and login id are read from shared
                                // preferences at this moment and go into the record.
                                User user = SharedPrefManager.getInstance(JAV2023_PhotoActivity.this).getUser();
                                // The argument order must match the tblJanAndolan2023 constructor.
                                // The plant count is parsed with Integer.valueOf, and
                                // CheckAllFields only ensures that field is not empty. Latitude
                                // and longitude are whatever the last location result left in the
                                // fields.
                                tblJanAndolan2023 plantationData = new tblJanAndolan2023(
                                        user.getMaster_id(),
                                        ut_name,
                                        scheme_name,
                                        tehsil_code,
                                        block_code,
                                        village_code,
                                        village_name,
                                        edt_sitename.getText().toString(),
                                        Integer.valueOf(edt_NoPlants.getText().toString()),
                                        edt_speciesname.getText().toString(),
                                        ult_name,
                                        ust_name,
                                        landType,
                                        uploadImageName,
                                        String.valueOf(latitude),
                                        String.valueOf(longitude),
                                        user.getLogin_id()
                                );
                                // The save request runs on the IO scheduler and its result is
                                // handled on the main thread. The subscription is added to
                                // compositeDisposable, so onStop cancels it if the activity stops
                                // first.
                                compositeDisposable.add(iMyAPI.SaveJanAndolan2025(plantationData)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                // The reply must be JSON with a boolean "error" and
                                                // a string "message". If parsing throws here, RxJava
                                                // sends the exception to the error consumer below.
                                                // Both branches show the server message and open the
                                                // dashboard.
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (!jsonObject.getBoolean("error")) {
                                                    Toast.makeText(JAV2023_PhotoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                    startActivity(new Intent(getApplicationContext(), Dashboard2023Activity.class));
                                                } else {
                                                    Toast.makeText(JAV2023_PhotoActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                                    startActivity(new Intent(getApplicationContext(), Dashboard2023Activity.class));
                                                    dialog.dismiss();
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                dialog.dismiss();
                                                Toast.makeText(JAV2023_PhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }));
                            } else {
                                // A non-2xx upload shows the HTTP status code and skips saving the
                                // record.
                                Toast.makeText(JAV2023_PhotoActivity.this, "Error:" + response.code(), Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Toast.makeText(JAV2023_PhotoActivity.this, "Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            dialog.hide();
                        }
                    });
                }
            }
        });
    }
    //location
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Called from the location callback each time availability is reported false. "Open Settings"
     * opens the system location settings and "Cancel" just closes the dialog.
     */
    public void checkLocationAndAlert(Context context) {
        if (!isLocationEnabled(context)) {
            new AlertDialog.Builder(context)
                    .setTitle("Location is Off")
                    .setMessage("Please enable location services to continue.")
                    .setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    /**
     * Each call removes the callback of the call before, builds a new one and registers it for
     * high-accuracy updates every 5 s (at most every 2 s). It is called from onCreate, the save
     * button, the camera grant and the location grant; onDestroy removes the callback.
     */
    private void getCurrentLocation() {

        // High-accuracy updates, nominally every 5 s, and never faster than every 2 s even when
        // other apps request location more often.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // High accuracy
        locationRequest.setInterval(5000); // Update interval (5 seconds)
        locationRequest.setFastestInterval(2000); // Fastest update interval (2 seconds)

        // Create a LocationCallback
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                // A result can hold several fixes, ordered oldest to newest. The loop leaves the
                // fields and the text holding the newest one.
                for (Location location : locationResult.getLocations()) {
                    // Get location data
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    accuracy = location.getAccuracy();
                    altitude = location.getAltitude();
                    // Update UI with location data
                    txtlat.setText("Lat/Long:" + latitude + "," + longitude + "\nAccuracy:" + accuracy + " Meter");
                }
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // Prompts only when the provider reports no location available; a later true
                // report just keeps updates flowing.
                if (!locationAvailability.isLocationAvailable()) {
                    checkLocationAndAlert(JAV2023_PhotoActivity.this);
                }
            }
        };

        // Check for location permissions
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("cc_l","Kindly Enable GPS Location!!"+latitude);
            txtlat.setText("Kindly Enable GPS Location!!");
          Toast.makeText(getApplicationContext(),"Kindly Enable GPS Location!!",Toast.LENGTH_SHORT).show();
            // Handle permissions not granted
            return;
        }
        // Request location updates
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
    //location
    private void openCamera() {
        // Without camera permission, the request is made with code 301 and the method returns. A
        // grant in onRequestPermissionsResult calls openCamera again, and this check then passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                 requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                return;
             }
        }
        // If the file cannot be created, photoFile stays null, a toast is shown, and no camera
        // intent is sent.
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Toast.makeText(this, "Error creating file", Toast.LENGTH_SHORT).show();
        }

        if (photoFile != null) {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared with that authority, or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", photoFile);
            currentPhotoPath = photoFile.getAbsolutePath();

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full-size photo to photoUri.
            // onActivityResult then reads that URI, not the returned Intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // grant URI permission to the camera app
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivityForResult(cameraIntent, CAMERA_INTENT_REQUEST1);
        }
    }

    private void openGallery() {
        // ACTION_PICK on the external images collection returns a content URI in the result
        // Intent's data, which onActivityResult reads.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY_INTENT_REQUEST1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A camera grant reopens the camera and also restarts location updates.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
                getCurrentLocation();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
        // Only grantResults[0] is checked. For the two-permission request made in onCreate, that
        // entry is fine location when both permissions were missing.
        if (requestCode == LOCATION_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation();
            }
        }
        // STORAGE_PERMISSION_CODE has the same value as RequestPermissionCode.
        if(requestCode == STORAGE_PERMISSION_CODE){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture returns here, leaving the previous image, compressedUri
        // and currentPhotoPath as they were.
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        String imagePath = null;
        // Only the camera case sets imagePath. A gallery image therefore reaches
        // rotateImageIfRequired with null and is never rotated.
        switch (requestCode) {
            case CAMERA_INTENT_REQUEST1:
                uri = photoUri;
                imagePath = currentPhotoPath;
                break;

            case GALLERY_INTENT_REQUEST1:
                uri = data.getData();
                break;
            default:
                break;
        }

        try {
            Bitmap bitmap;
            if (requestCode == CAMERA_INTENT_REQUEST1) {

                // Load resized bitmap safely
                bitmap = decodeSampledBitmapFromUri(uri, 600, 600);

            } else {

                // Gallery load, sampled like camera photos so that a large image fits in memory
                bitmap = decodeSampledBitmapFromUri(uri, 600, 600);
            }

            // decodeSampledBitmapFromUri returns null when the stream cannot be opened or read, or
            // when the data cannot be decoded as an image.
            if (bitmap == null) {
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                return;
            }

            // Rotate according to EXIF orientation
            bitmap = rotateImageIfRequired(bitmap, imagePath);

            // Compress
            File compressedFile = saveCompressedBitmap(bitmap, 70);

            if (compressedFile == null) {
                Toast.makeText(this, "Failed to compress image", Toast.LENGTH_SHORT).show();
                return;
            }

            // From here on, both compressedUri and currentPhotoPath point to the compressed file,
            // which is the one uploaded.
            compressedUri = Uri.fromFile(compressedFile);
            currentPhotoPath = compressedFile.getAbsolutePath();

            // Display
            ImageViewHolder.setImageBitmap(bitmap);

            Toast.makeText(this, "Image saved:\n" + compressedUri, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error processing image", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * createTempFile inserts random digits between the prefix and the ".jpg" suffix, so two shots
     * in the same second still get different names. The app-specific pictures directory needs no
     * storage permission on API 19 and later.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                "IMG_" + timeStamp,
                ".jpg",
                storageDir
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the width and height
     * without allocating pixels. The stream is then reopened, because the first pass has consumed
     * it, and the second pass decodes at the computed sample size.
     */
    private Bitmap decodeSampledBitmapFromUri(Uri uri, int reqWidth, int reqHeight) {

        InputStream input;
        try {
            input = getContentResolver().openInputStream(uri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            input.close();

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;

            input = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            input.close();

            return bitmap;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Returns the largest power of two that keeps both half-dimensions at or above the target. For
     * 4000 x 3000 with 600 x 600, halves are 2000 x 1500. At 1, both are at least 600, so it
     * becomes 2. At 2, 1000 and 750 are both at least 600, so it becomes 4. At 4, 1500 / 4 = 375
     * is below 600, so the loop stops at 4. An image already within 600 x 600 keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, int reqHeight) {

        int height = options.outHeight;
        int width  = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth  = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * Only the 90, 180 and 270 degree EXIF values cause a rotation; flipped or transposed
     * orientations, and a missing tag, leave the bitmap as it is. An IOException while reading
     * EXIF also returns the bitmap unchanged.
     */
    private Bitmap rotateImageIfRequired(Bitmap bitmap, String imagePath) {

        if (imagePath == null) return bitmap;

        try {
            ExifInterface exif = new ExifInterface(imagePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }

            if (rotationAngle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);

                // Filtering is on for smoother output. The source is recycled right after, so the
                // caller must use only the returned bitmap.
                Bitmap rotated = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        matrix,
                        true);

                bitmap.recycle();
                return rotated;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    /**
     * Names the file COMP_ plus a timestamp to the second, so a second save within the same second
     * writes to the same name and replaces the earlier file.
     */
    private File saveCompressedBitmap(Bitmap bitmap, int quality) {
        File file = null;

        try {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            file = new File(dir, "COMP_" + timeStamp + ".jpg");

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Shows a message with OK, which runs the given listener, and Cancel, which only closes the
     * dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    // URI of the last compressed image
    public Uri getCompressedImageUri() {
        return compressedUri;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }
    @Override
    protected void onStop() {
        // clear() disposes the pending list and save requests, so their results are not delivered
        // to a stopped activity. Unlike dispose(), it leaves the composite usable for later add
        // calls.
        compositeDisposable.clear();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Ends location updates so the callback stops writing to this activity after it is
        // destroyed.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Keeps the entries of wanted that are not currently granted, in their original order.
     */
    private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList<String> result = new ArrayList<String>();

        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }

        return result;
    }

    /**
     * Below API 23 every permission counts as granted, because permissions are granted at install
     * time there.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            return (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }
    private boolean canMakeSmores() {
        // True on API 23 and later, where runtime permission checks apply.
        return (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1);
    }
    /**
     * Loads the tehsil list for the user's master id. It rebuilds tehsilArrayList and the tehsil
     * dropdown only when the reply passes the "error" check below; otherwise the dropdown keeps
     * its old items.
     */
    private void fetchTehsil() {
        final AlertDialog dialog = new SpotsDialog(JAV2023_PhotoActivity.this);
        User user = SharedPrefManager.getInstance(JAV2023_PhotoActivity.this).getUser();
        int master_id = user.getMaster_id();
        compositeDisposable.add(iMyAPI.LoadTehsil(master_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString turns a boolean true into "true" and a missing key into an
                            // empty string. The list is built only when the value reads as "true".
                            if (jsonObject.optString("error").equals("true")) {
                                tehsilArrayList = new ArrayList<MasterRange>();
                                JSONArray jsonarray = jsonObject.getJSONArray("User");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    MasterRange masterRange = new MasterRange();
                                    JSONObject object = jsonarray.getJSONObject(i);
                                    String name = object.getString("MasterName");
                                    int      code = object.getInt("MasterId");
                                    masterRange.setRangeId(code);
                                    masterRange.setRangeName(name);
                                    tehsilArrayList.add(masterRange);
                                }
                                // ArrayAdapter labels each item with its toString(), so that text
                                // is what the dropdown shows and what the user picks.
                                ArrayAdapter<MasterRange> adapter4 = new ArrayAdapter<MasterRange>(JAV2023_PhotoActivity.this, android.R.layout.simple_spinner_item, tehsilArrayList);
                                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_Tehsil.setAdapter(adapter4);
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(JAV2023_PhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Loads blocks for the user's master id and the chosen tehsil. Block ids are read as long,
     * unlike the int tehsil ids, and they land in block_code through onBlockItemClick.
     */
    private void fetchBlock(int rang_id) {
        final AlertDialog dialog = new SpotsDialog(JAV2023_PhotoActivity.this);
        dialog.show();
        User user = SharedPrefManager.getInstance(JAV2023_PhotoActivity.this).getUser();
        int master_id = user.getMaster_id();
        compositeDisposable.add(iMyAPI.LoadBlock(master_id,rang_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optString("error").equals("true")) {
                                blockArrayList = new ArrayList<MasterSection>();
                                JSONArray jsonarray = jsonObject.getJSONArray("User");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    MasterSection masterSection = new MasterSection();
                                    JSONObject object = jsonarray.getJSONObject(i);
                                    String name = object.getString("MasterName");
                                    long       code = object.getLong("MasterId");
                                    masterSection.setSectionId(code);
                                    masterSection.setSectionName(name);
                                    blockArrayList.add(masterSection);
                                }
                                ArrayAdapter<MasterSection> adapter4 = new ArrayAdapter<MasterSection>(JAV2023_PhotoActivity.this, android.R.layout.simple_spinner_item, blockArrayList);
                                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_Block.setAdapter(adapter4);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.dismiss();
                        Toast.makeText(JAV2023_PhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Loads villages for the master id, tehsil and block. The result replaces villageArrayList and
     * the village dropdown's adapter.
     */
    private void fetchVillage(int rang_id,long block_code) {
        final AlertDialog dialog = new SpotsDialog(JAV2023_PhotoActivity.this);
        dialog.show();
        User user = SharedPrefManager.getInstance(JAV2023_PhotoActivity.this).getUser();
        int master_id = user.getMaster_id();
        compositeDisposable.add(iMyAPI.LoadGP(master_id,rang_id,block_code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optString("error").equals("true")) {
                                villageArrayList = new ArrayList<MasterGram>();
                                JSONArray jsonarray = jsonObject.getJSONArray("User");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    MasterGram nodeMaster = new MasterGram();
                                    JSONObject object = jsonarray.getJSONObject(i);
                                    String name = object.getString("MasterName");
                                    int       code = object.getInt("MasterId");
                                    nodeMaster.setGramId(code);
                                    nodeMaster.setGramName(name);
                                    villageArrayList.add(nodeMaster);
                                }
                                ArrayAdapter<MasterGram> adapter4 = new ArrayAdapter<MasterGram>(JAV2023_PhotoActivity.this, android.R.layout.simple_spinner_item, villageArrayList);
                                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_Gram.setAdapter(adapter4);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.dismiss();
                        Toast.makeText(JAV2023_PhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Loads towns by passing the chosen type text ut_name, not a tehsil or block code, since the
     * town branch hides and zeroes those.
     */
    private void fetchNagar() {
        final AlertDialog dialog = new SpotsDialog(JAV2023_PhotoActivity.this);
        dialog.show();
        User user = SharedPrefManager.getInstance(JAV2023_PhotoActivity.this).getUser();
        int master_id = user.getMaster_id();
        compositeDisposable.add(iMyAPI.LoadNagar(master_id,ut_name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optString("error").equals("true")) {
                                // Towns are loaded into villageArrayList and spinner_Gram, the
                                // same list and spinner used for villages. onGramItemClick therefore
                                // sets village_code and village_name for either kind of local
                                // body.
                                villageArrayList = new ArrayList<MasterGram>();
                                JSONArray jsonarray = jsonObject.getJSONArray("User");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    MasterGram nodeMaster = new MasterGram();
                                    JSONObject object = jsonarray.getJSONObject(i);
                                    String name = object.getString("MasterName");
                                    int       code = object.getInt("MasterId");
                                    nodeMaster.setGramId(code);
                                    nodeMaster.setGramName(name);
                                    villageArrayList.add(nodeMaster);
                                }
                                ArrayAdapter<MasterGram> adapter4 = new ArrayAdapter<MasterGram>(JAV2023_PhotoActivity.this, android.R.layout.simple_spinner_item, villageArrayList);
                                adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_Gram.setAdapter(adapter4);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dialog.dismiss();
                        Toast.makeText(JAV2023_PhotoActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Stores the visible text of the picked scheme; the record sends this text, not an id.
     */
    public void onSchemeItemClick(AdapterView<?> parent, View view, int position, long id) {
        scheme_name = parent.getItemAtPosition(position).toString();
    }
    public void onSinchaiItemClick(AdapterView<?> parent, View view, int position, long id) {
        ust_name = parent.getItemAtPosition(position).toString();
    }
    public void onSurakshaItemClick(AdapterView<?> parent, View view, int position, long id) {
        ult_name = parent.getItemAtPosition(position).toString();
    }
    public void onLandItemClick(AdapterView<?> parent, View view, int position, long id) {
        landType = parent.getItemAtPosition(position).toString();
    }
    /**
     * Only two type texts change the form. The village-panchayat text loads tehsils and shows the
     * tehsil and block inputs. The town-panchayat text loads towns, empties and hides those
     * inputs, and zeroes their codes. Any other text only zeroes the codes. village_code and
     * village_name keep the last pick until a new item is chosen.
     */
    public void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        ut_name = parent.getItemAtPosition(position).toString();
        // String.equals compares the exact array resource text, so an edit to that resource text
        // must be matched here.
        if(ut_name.equals("ग्राम पंचायत")) {
            ut_id=1;
            fetchTehsil();
            spinnerTL3.setHint("ग्राम पंचायत का चयन करें");
            spinner_Tehsil.setVisibility(View.VISIBLE);
            spinner_Block.setVisibility(View.VISIBLE);
            spinnerTL1.setVisibility(View.VISIBLE);
            spinnerTL31.setVisibility(View.VISIBLE);
        }
        else if(ut_name.equals("नगर पंचायत")){
            ut_id=2;
            spinnerTL3.setHint("नगर पंचायत का चयन करें");
            fetchNagar();
            spinner_Tehsil.setAdapter(null);
            spinner_Block.setAdapter(null);
            tehsil_code=0;
            block_code=0;
            spinner_Tehsil.setVisibility(View.GONE);
            spinner_Block.setVisibility(View.GONE);
            spinnerTL1.setVisibility(View.GONE);
            spinnerTL31.setVisibility(View.GONE);

        }
        else{
            tehsil_code=0;
            block_code=0;
        }
    }
    /**
     * Emptying the block and village dropdowns before fetching keeps entries from the previous
     * tehsil out of the next choice.
     */
    public void onTehsilItemClick(AdapterView<?> parent, View view, int position, long id) {
        MasterRange rangNodeMaster= (MasterRange) parent.getItemAtPosition(position);
        tehsil_code=rangNodeMaster.getRangeId();
        spinner_Block.setAdapter(null);
        spinner_Gram.setAdapter(null);
        fetchBlock(tehsil_code);
    }
    /**
     * Passes the tehsil code too, because the village query needs both tehsil and block.
     */
    public void onBlockItemClick(AdapterView<?> parent, View view, int position, long id) {
        MasterSection secNodeMaster= (MasterSection) parent.getItemAtPosition(position);
        block_code=secNodeMaster.getSectionId();
        fetchVillage(tehsil_code,block_code);
    }
    public void onGramItemClick(AdapterView<?> parent, View view, int position, long id) {
        MasterGram gramNodeMaster= (MasterGram) parent.getItemAtPosition(position);
        village_code=gramNodeMaster.getGramId();
        village_name=gramNodeMaster.getGramName();
    }
    /**
     * Checks run in a fixed order, and the first failure sets its error, shows it and returns
     * false, so only one message appears per attempt. The photo is checked first. The dropdowns
     * are checked only for non-empty text, and the tehsil and block dropdowns are not checked at
     * all.
     */
    private boolean CheckAllFields() {
        if (currentPhotoPath == null || compressedUri == null) {
            Toast.makeText(JAV2023_PhotoActivity.this, "वृक्षारोपण की फोटो खिचें", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(spinner_scheme.length() == 0){
            spinner_scheme.setError("वन के प्रकार का चयन करें");
            return false;
        }
        if(spinner_type.length() == 0){
            spinner_type.setError("ग्राम पंचायत/नगर पंचायत का चयन करें");
            return false;
        }
        if(spinner_Gram.length() == 0){
            spinner_Gram.setError("ग्राम का चयन करें");
            return false;
        }
        if (edt_sitename.length() == 0) {
            edt_sitename.setError("स्थल का नाम भरे");
            return false;
        }
        if (edt_NoPlants.length() == 0) {
            edt_NoPlants.setError("रोपित किये गये पौधों की संख्या भरे");
            return false;
        }
        if (edt_speciesname.length() == 0) {
            edt_speciesname.setError("रोपित किये गये प्रजातियों का नाम भरेे");
            return false;
        }
        if(spinner_surksha.length() == 0){
            spinner_surksha.setError("सुरक्षा व्यवस्था का चयन करें");
            return false;
        }
        if(spinner_sichai.length() == 0){
            spinner_sichai.setError("सिंचाई व्यवस्था का चयन करें");
            return false;
        }
        if(spinner_land.length() == 0){
            spinner_land.setError("भूमि के प्रकार का चयन करें");
            return false;
        }
        return true;
    }
}
