/*
 * Immutable value describing one running process: its name, pid, importance, and whether it is the
 * app's default process. equals compares all four fields, hashCode combines them in a fixed order,
 * and toString lists them.
 */
package com.belnofen.icallscreen.session;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetails {

  public final String processName;
  public final int pid;
  public final int importance;
  public final boolean isDefaultProcess;

  public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
    this.processName = processName;
    this.pid = pid;
    this.importance = importance;
    this.isDefaultProcess = isDefaultProcess;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ProcessDetails)) {
      return false;
    } else {
      ProcessDetails otherDetails = (ProcessDetails) other;
      if (!Intrinsics.areEqual(this.processName, otherDetails.processName)) {
        return false;
      } else if (this.pid != otherDetails.pid) {
        return false;
      } else if (this.importance != otherDetails.importance) {
        return false;
      } else {
        return this.isDefaultProcess == otherDetails.isDefaultProcess;
      }
    }
  }

  @Override
  public final int hashCode() {
    // processName must be non-null here, although equals tolerates null. Worked example: name "a"
    // (hash 97), pid 1, importance 100, default true gives ((1+97·31)·31+100)·31+1 = 2893789.
    return ((Integer.hashCode(this.pid) + this.processName.hashCode() * 31) * 31
        + Integer.hashCode(this.importance)) * 31
        + (this.isDefaultProcess ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance="
        + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
  }
}
