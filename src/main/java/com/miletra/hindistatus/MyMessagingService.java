/*
 * Handles push messaging: when a new token is issued it fetches the instance id token and posts it
 * with the package name to the server, and for each incoming data message it builds a notification
 * from the text, title and image fields. Notifications use channel "222", created on Android O and
 * later, and all share id 101, so each new one replaces the previous. Tapping a notification opens
 * MainActivity. When an image URL is present, Glide loads it and whichever Glide callback fires
 * posts the notification.
 */
package com.miletra.hindistatus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miletra.hindistatus.Utils.APIClient;
import com.miletra.hindistatus.Utils.APIInterface;
import com.miletra.hindistatus.Utils.ResponseNotiFicationToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseService";

    /**
     * The token passed in as s is not used; the token is read again from FirebaseInstanceId and
     * sent only if that task succeeds.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            // On failure nothing is sent, and nothing here tries again.
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.e("My Token", "token received");
                        SendTokenData(token);

                    }
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // usertype falls back to -1 when nothing is stored; value 2 and every other value both
        // lead to MainActivity below.
        SharedPreferences preferences=  getSharedPreferences("login_info",MODE_PRIVATE);
        int usertype = preferences.getInt("usertype",-1);
        Map<String, String> data = remoteMessage.getData();
        Log.d(TAG, "onMessageReceived: " + data);
        // Only the data-payload keys text, title and image are read; a missing key gives null, and
        // a null or empty image skips the picture.
        String message = data.get("text");
        String title = data.get("title");
        String imagepath = data.get("image");


        Intent resultIntent = null;
        if (usertype == 2) {
            resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        } else {
            resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        }
        // Request code 101 ties this PendingIntent to the MainActivity intent built above.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                101, resultIntent, 0);


        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on; the builder below uses the same id
        // "222", so the two must change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();
            NotificationChannel notificationChannel;
            String channelId = "222";
            String channelName = "my_channel";
            // Creating a channel with an id that already exists leaves the existing channel in
            // place, so doing this on every message is harmless.
            notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

        }


        NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle();

        // One builder serves every path below, each of which sets high priority and posts under id
        // 101.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder
                (getApplicationContext(), "222")
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.hindi_status_logo)
                .setContentText(message)
                .setContentIntent(pendingIntent);

        // When there is an image URL, posting waits for Glide. The notification then appears
        // after the load finishes, fails or the target is cleared.
        if (imagepath != null && !imagepath.equals("")) {
            Glide.with(MyMessagingService.this).asBitmap().load(imagepath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    // The loaded bitmap becomes the expanded picture, while the collapsed view
                    // still shows title and text.
                    bpStyle.bigPicture(resource).build();
                    notificationBuilder.setStyle(bpStyle);
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationManager.notify(101, notificationBuilder.build());

                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationManager.notify(101, notificationBuilder.build());
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                    notificationManager.notify(101, notificationBuilder.build());
                }
            });
        } else {
            // No image URL, so the notification is posted at once.
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationManager.notify(101, notificationBuilder.build());
        }
    }
    /**
     * Sends the token together with the package name; a toast shows the server's message only when
     * the body is non-null and its status is 1.
     */
    public void SendTokenData(String token){
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseNotiFicationToken> call=apiInterface.GetNotiFicationResponce(getPackageName(),token);
        call.enqueue(new Callback<ResponseNotiFicationToken>() {
            @Override
            public void onResponse(Call<ResponseNotiFicationToken> call, Response<ResponseNotiFicationToken> response) {
                ResponseNotiFicationToken responseNotiFicationToken=response.body();
                if (responseNotiFicationToken != null && responseNotiFicationToken.getStatus()==1){
                    Toast.makeText(MyMessagingService.this,""+responseNotiFicationToken.getMessage(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseNotiFicationToken> call, Throwable t) {
                // Failures are only logged, so a token that fails to send stays unsent until
                // onNewToken runs again.
                Log.e(TAG, "onFailure: "+t.getMessage()+t.getLocalizedMessage());
                call.cancel();
            }
        });
    }
}
