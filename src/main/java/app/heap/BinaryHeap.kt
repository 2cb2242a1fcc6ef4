/*
 * Stores HeapNode objects in a min-heap ordered by their compareTo, in an array that starts with 4
 * slots and doubles when full. Every insert and swap writes the node's slot back into
 * HeapNode.index, so callers can pass that index to removeAt. add sets the node's owner to this
 * heap, and removeAt clears both the owner and the index. The size field is volatile and is read
 * and written through sizeUpdater.
 */
package app.heap

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import queue.HeapNode
import queue.HeapOwner

/**
 * Array-backed binary min-heap; every node keeps its own slot in [HeapNode.index].
 */
open class BinaryHeap
{
	@JvmField
	var items: Array<HeapNode?>? = null

	@Volatile
	private var `_size$volatile`: Int = 0

	// Volatile reads and writes of the size field through the updater
	private var _size: Int
		get() = sizeUpdater.get(this)
		set(value) = sizeUpdater.set(this, value)

	fun add(node: HeapNode)
	{
		// This cast throws ClassCastException unless the concrete heap also implements HeapOwner.
		node.owner = this as HeapOwner

		var heapItems = items

		if (heapItems == null)
		{
			heapItems = arrayOfNulls(4)
			items = heapItems
		}
		else if (_size >= heapItems.size)
		{
			// When the array is full it grows by doubling: a full array of 4 becomes 8, then 16.
			heapItems = heapItems.copyOf(_size shl 1).also { items = it }
		}


		val index = _size++
		heapItems[index] = node
		node.index = index

		siftUp(index)
	}


	// index must be below the current size; removeAt(0) removes the minimum.
	fun removeAt(index: Int): HeapNode
	{
		var index = index
		val heapItems = items!!
		_size--
		if (index < _size)
		{
			// The last node fills the gap, then moves up or down. For example, the parent of index
			// 5 is 2.
			swap(index, _size)
			var p = (index - 1) / 2
			if (index > 0 && heapItems[index]!!.compareTo(heapItems[p]!!) < 0)
			{
				// The last node is less than its parent
				swap(index, p)
				siftUp(p)
			}
			else
			{
				var c: Int
				while (true)
				{
					c = 2 * index + 1
					if (c < _size)
					{
						// The smaller child is chosen, so the children of slot 1 are slots 3 and
						// 4.
						if (c + 1 < _size && heapItems[c + 1]!!.compareTo(heapItems[c]!!) < 0) c++
						if (heapItems[index]!!.compareTo(heapItems[c]!!) > 0)
						{
							swap(index, c)
							index = c
							continue
						}
					}
					break
				}
			}
		}
		// Detach the removed node from this heap
		val res = heapItems[_size]!!
		res.owner = null
		res.index = -1
		heapItems[_size] = null
		return res
	}

	fun siftUp(index: Int)
	{
		var index = index
		while (index > 0)
		{
			val heapItems = items!!
			val p = (index - 1) / 2
			// Equal nodes stop the climb, so they keep their order and are never swapped.
			if (heapItems[p]!!.compareTo(heapItems[index]!!) <= 0) break
			swap(index, p)
			index = p
		}
	}

	fun swap(i: Int, j: Int)
	{
		val heapItems = items!!
		val temp = heapItems[j]
		heapItems[j] = heapItems[i]
		heapItems[i] = temp
		heapItems[j]!!.index = j
		heapItems[i]!!.index = i
	}

	companion object
	{
		@JvmField
		val sizeUpdater: AtomicIntegerFieldUpdater<BinaryHeap> =
			AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")
	}
}
