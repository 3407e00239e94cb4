package cn.fenmedex.d;

/**
 * Holds the custom push permission name as a constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.fenmedex.d.permission.JPUSH_MESSAGE";
    }
}
