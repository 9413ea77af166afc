package com.zallario.fapi.copa.predictor.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zallario.fapi.copa.predictor.vo.model.BaseModel;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class Functions {

    /**
     * The type argument at index of the generic superclass, e.g. Increment for
     * GlobalIncrementsRepo extends BaseRepo&lt;Increment, Object&gt;.
     */
    public static Class getGenericParameterClass(Class actualClass, int parameterIndex) {
        ParameterizedType type = (ParameterizedType) actualClass.getGenericSuperclass();
        return (Class) type.getActualTypeArguments()[parameterIndex];
    }

    /**
     * Incoming items that are not stored yet.
     */
    public static <T> List<T> getToInsertList(List<T> current, List<T> incoming) {
        List<T> result = new ArrayList<>();
        for (T item : incoming) {
            if (!current.contains(item)) result.add(item);
        }
        return result;
    }

    /**
     * Incoming items that are stored under the same key but differ in content.
     */
    public static <T> List<T> getToUpdateList(List<T> current, List<T> incoming) {
        List<T> result = new ArrayList<>();
        for (T item : incoming) {
            int index = current.indexOf(item);
            if (index >= 0 && !((BaseModel) current.get(index)).isEqualTo((BaseModel) item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Stored items that the incoming list no longer has.
     */
    public static <T> List<T> getToDeleteList(List<T> current, List<T> incoming) {
        List<T> result = new ArrayList<>();
        for (T item : current) {
            if (!incoming.contains(item)) result.add(item);
        }
        return result;
    }

    public static List<String> getInstalledAppsPackage(PackageManager pm) {
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }
}
