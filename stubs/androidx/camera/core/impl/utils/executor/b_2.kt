// Stands in for CameraX's shrunk SequentialExecutor: runs tasks one at a time, in order, on the
// given executor.
package androidx.camera.core.impl.utils.executor

import java.util.concurrent.Executor

class b_2(delegate: Executor) : Executor by CameraXExecutors.newSequentialExecutor(delegate)
