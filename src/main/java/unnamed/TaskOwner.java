package unnamed;

/** Owner of the scheduled item tasks (CancelTask, ProcessItemsTask). */
interface TaskOwner {
}
