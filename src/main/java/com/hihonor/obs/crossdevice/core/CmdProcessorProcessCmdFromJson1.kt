/*
 * Declares an empty, named TypeToken subclass whose type argument is Cmd.
 */
package com.hihonor.obs.crossdevice.core

import com.hihonor.obs.crossdevice.data.Cmd
import com.hihonor.obs.utils.TypeToken

class CmdProcessorProcessCmdFromJson1 : TypeToken<Cmd>()
