package unnamed;

import com.hihonor.adsdk.base.dp.entity.AdTrack;

import java.util.List;

/**
 * Members of TaskRunnable, unchanged (kept out of the build): the constructors of kinds 0
 * and 1 and the run() cases of kinds 0, 1 and 2. Each calls an internal, shrunk member of the ads SDK
 * (com.hihonor.adsdk.base.api.b, base.g.d, base.g.k.c.j0, base.g.j.d.j1.a, base.bean.c, dp.entity.AdTrack)
 * that no registry serves under these names, and no file in the tree creates a TaskRunnable of these kinds.
 */
abstract class TaskRunnableLibraryCopies {
    public int kind;
    public Object arg3;
    public Object arg4;
    public Object additional2Arg;
    public Object additional1A;
    public Object arg1;

    public TaskRunnableLibraryCopies(com.hihonor.adsdk.base.api.b adApi, String s, String s2, com.hihonor.adsdk.base.g.j.d.j1.a adParam, String s3) {
        kind = 0;
        this.arg1 = adApi;
        this.additional2Arg = s;
        this.arg3 = s2;
        this.arg4 = adParam;
        this.additional1A = s3;
        }


    public TaskRunnableLibraryCopies(com.hihonor.adsdk.base.g.d adManager, AdTrack adTrack, String s, String s2, com.hihonor.adsdk.base.bean.c adBean) {
        kind = 1;
        this.arg1 = adManager;
        this.additional1A = adTrack;
        this.additional2Arg = s;
        this.arg3 = s2;
        this.arg4 = adBean;
        }



    public final void run() {
        switch (kind) {
            case 0:
                com.hihonor.adsdk.base.api.b.b((com.hihonor.adsdk.base.api.b) arg1, (String) additional2Arg, (String) arg3, (com.hihonor.adsdk.base.g.j.d.j1.a) arg4, (String) additional1A);
                return;
            case 1:
                com.hihonor.adsdk.base.g.d.a((com.hihonor.adsdk.base.g.d) arg1, (AdTrack) additional1A, (String) additional2Arg, (String) arg3, (com.hihonor.adsdk.base.bean.c) arg4);
                return;
            case 2:
                com.hihonor.adsdk.base.g.k.c.j0.a((com.hihonor.adsdk.base.g.k.c.j0) arg1, (String) additional2Arg, (String) arg3, (String) additional1A, (List) arg4);
                return;
            default:
                return;
        }
    }
}
