package com.dorberio.control.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceControlDbMangerTest {
    // the codes under which FaceControlManger keeps the work mode and the face
    private static final int TYPE_WORK_MODE = 1;
    private static final int TYPE_FACE_CHOICE = 91;

    @Test
    public void workModeAndFaceAreStoredAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        FaceControlDbManger db = FaceControlDbManger.getInstance();
        assertEquals("3", db.getData(context, TYPE_FACE_CHOICE, "3"));

        db.update(context, TYPE_WORK_MODE, "4");
        db.update(context, TYPE_FACE_CHOICE, "6");
        db.update(context, TYPE_FACE_CHOICE, "7");
        db.update(context, TYPE_WORK_MODE, "");

        assertEquals("7", db.getData(context, TYPE_FACE_CHOICE, "3"));
        assertEquals("0", db.getData(context, TYPE_WORK_MODE, "0"));
    }
}
