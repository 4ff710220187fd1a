// Declarations of the framework parcelables IVoipService uses (what the Android SDK's framework.aidl provides), passed with -p.
parcelable android.app.Notification;
parcelable android.content.Intent;
parcelable android.graphics.Bitmap;
